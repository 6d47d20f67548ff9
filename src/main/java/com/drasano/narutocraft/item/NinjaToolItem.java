/*
 * Throws a ThrownToolEntity of a configurable type and speed on right-click, then puts the item on
 * a fixed cooldown. The sound, the cooldown and the stack decrement run on both sides, while only
 * the server spawns the entity and awards academy/kunai.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.entity.ThrownToolEntity;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Throws its projectile when right-clicked, then goes on a short cooldown. */
public class NinjaToolItem extends Item {

    /**
     * Resolved at each throw rather than when the item is built.
     */
    private final Supplier<EntityType<ThrownToolEntity>> entityType;
    private final float speed;
    private final int cooldown;

    public NinjaToolItem(Properties properties, Supplier<EntityType<ThrownToolEntity>> entityType,
            float speed, int cooldown) {
        super(properties);
        this.entityType = entityType;
        this.speed = speed;
        this.cooldown = cooldown;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.TOOL_KUNAI_THROW.get(), SoundSource.PLAYERS, 0.7F, 1.0F);

        if (!level.f_46443_) {
            if (player instanceof ServerPlayer sp) {
                Advancements.award(sp, "academy/kunai");
            }
            // academy/kunai is awarded on every server-side throw. The entity carries one item
            // from the stack, and its fourth argument is true outside f_35937_.
            ThrownToolEntity thrown = new ThrownToolEntity(entityType.get(), player, level,
                    !player.m_150110_().f_35937_);
            thrown.m_37446_(stack.m_255036_(1));
            // Aim where the player looks.
            thrown.m_37251_(player, player.m_146909_(), player.m_146908_(),
                    0.0F, speed, 0.5F);
            level.m_7967_(thrown);
        }

        // The cooldown applies on either side, the stack shrinks only outside f_35937_, and
        // m_5776_ is passed as the result flag.
        player.m_36335_().m_41524_(this, cooldown);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
