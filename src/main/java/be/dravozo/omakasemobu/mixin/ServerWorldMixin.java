/*
 * Rewrites the entity argument of class_3218's spawnEntity before its body runs, so
 * MobRandomizerMod can substitute an entity that is spawned in place of the original.
 */
package be.dravozo.omakasemobu.mixin;

import be.dravozo.omakasemobu.MobRandomizerMod;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3218.class)
public class ServerWorldMixin {
    
    @ModifyVariable(
        method = "spawnEntity",
        at = @At("HEAD"),
        argsOnly = true
    )
    public class_1297 spawnEntity(class_1297 entity) {
        // The cast goes through Object because this mixin class doesn't extend class_5425; at
        // runtime this is the class_3218 instance.
        class_5425 world = (class_5425) (Object) this;
        
        // Entities tagged "randomized" are left unchanged
        if (entity != null && !entity.method_5752().contains("randomized") &&
            MobRandomizerMod.canRandomize(entity.method_5864())) {
            return MobRandomizerMod.createRandomizedEntity(world.method_8410(), entity, true);
        }
        
        // Null entities, and those not accepted by canRandomize, are spawned unchanged.
        return entity;
    }
}
