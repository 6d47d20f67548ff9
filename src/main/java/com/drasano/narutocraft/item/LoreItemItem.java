/*
 * One Item subclass serves every LoreItem entry and reads the entry's kind, effect, stats and
 * cooldown to decide behaviour. The constructor turns melee stats into main-hand attribute
 * modifiers and item properties. A right-click use on the server dispatches by kind to throwing,
 * puppet summoning, reading or skill, while a right-click on a creature goes to the genjutsu pill
 * feeder or to skill with that target. Both paths check the item cooldown first, then the deadline
 * persisted in player data by cooldown() and reinstated by onSavedCooldown(). skill() hands linked
 * jutsu to JutsuHandler and everything else to LoreEffects.
 */
package com.drasano.narutocraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ThrownToolEntity;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * The single item class behind all {@link LoreItem} entries. The kind drives behavior, the
 * data drives effects: jutsu-linked items delegate to {@link JutsuHandler}; everything else
 * goes through {@link LoreEffects}.
 */
public class LoreItemItem extends Item {

    /**
     * The entry this item was built from. LoreEvents reads it to recognise charms and the
     * umbrella.
     */
    public final LoreItem lore;
    /**
     * Built once in the constructor and returned for MAINHAND only. It is empty for non-melee
     * kinds.
     */
    private final Multimap<Attribute, AttributeModifier> modifiers;
    /**
     * A single fixed id, shared by the reach modifier of every lore weapon.
     */
    private static final UUID REACH_ID = UUID.fromString("9b3c5e1a-7d24-4f6b-8a0e-3c51d2e97f40");

    public LoreItemItem(LoreItem lore) {
        super(properties(lore));
        this.lore = lore;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Melee kinds get damage, speed and optional reach. A lore.damage of 7 gives a modifier of
        // 6, so final damage is 7.
        if (lore.kind.melee()) {
            // Vanilla weapon formula: final damage = 1 + this number.
            builder.put(Attributes.f_22281_, new AttributeModifier(
                    f_41374_, "Weapon modifier", lore.damage - 1.0F,
                    AttributeModifier.Operation.ADDITION));
            // lore.speed is added unchanged.
            builder.put(Attributes.f_22283_, new AttributeModifier(
                    f_41375_, "Weapon modifier", lore.speed,
                    AttributeModifier.Operation.ADDITION));
            // Reach is added only when positive; zero or negative leaves that attribute alone.
            if (lore.reach > 0) {
                builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(
                        REACH_ID, "Weapon reach", lore.reach,
                        AttributeModifier.Operation.ADDITION));
            }
        }
        this.modifiers = builder.build();
    }

    /**
     * Static and driven only by the argument, because it runs inside the super call before the
     * lore field is set.
     */
    private static Properties properties(LoreItem lore) {
        Properties props = new Properties();
        if (lore.kind.melee()) {
            // Positive durability sets m_41503_; otherwise the else branch applies. m_5812_
            // matches that branch only when durability is exactly 0.
            if (lore.durability > 0) {
                props.m_41503_(lore.durability);
            } else {
                // Unbreakable weapons: single stack, fire resistant.
                props.m_41487_(1).m_41486_();
            }
        } else {
            // The stack size is clamped to 1..64, so 0 becomes 1 and 100 becomes 64.
            props.m_41487_(Math.max(1, Math.min(64, lore.stack)));
        }
        if (lore.kind == LoreItem.Kind.FOOD) {
            // Nutrition comes from LoreEffects.nutrition, and saturation is fixed at 0.6.
            props.m_41489_(new FoodProperties.Builder()
                    .m_38760_(LoreEffects.nutrition(lore)).m_38758_(0.6F)
                    .m_38765_().m_38766_().m_38767_());
        }
        return props;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the default, so a lore weapon adds its stats only in the main
        // hand.
        return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A breakable melee lore loses 1 durability, with MAINHAND passed to the break callback,
        // and then runs onMeleeHit. Non-melee lores add nothing, and true is returned either way.
        if (lore.kind.melee()) {
            if (lore.durability > 0) {
                stack.m_41622_(1, attacker,
                        user -> user.m_21166_(EquipmentSlot.MAINHAND));
            }
            LoreEffects.onMeleeHit(lore, attacker, target);
        }
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return lore.kind == LoreItem.Kind.FOOD ? UseAnim.EAT : super.m_6164_(stack);
    }

    /**
     * Checks run in order. FOOD and CHARM return before any cooldown logic, then come the item
     * cooldown, the client return and the persisted cooldown, and only then does the server act.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (lore.kind == LoreItem.Kind.FOOD) {
            // Generic foods are eaten on right-click. The genjutsu pill is not eaten this way;
            // it is fed to a creature instead (handled in m_6880_).
            if (lore.effect.equals("genjutsu_pill")) {
                return InteractionResultHolder.m_19098_(stack);
            }
            return super.m_7203_(level, player, hand);
        }
        if (lore.kind == LoreItem.Kind.CHARM) {
            // The hint is sent from the server only, so it appears once; the charm has no use
            // action.
            if (!level.f_46443_) {
                player.m_5661_(Lang.tr("message.narutocraft.lore.charm_hint",
                                "Hold %s in your off hand to use it", stack.m_41786_())
                        .m_130940_(ChatFormatting.GRAY), true);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
        // The item cooldown refuses the use on both sides, before the side split.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        if (level.f_46443_) {
            // The client stops here. All effects, cooldowns and stack changes below happen on the
            // server.
            return InteractionResultHolder.m_19090_(stack);
        }
        ServerPlayer sp = (ServerPlayer) player;
        // A deadline stored earlier refuses the use and reapplies the remaining time.
        if (onSavedCooldown(sp)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Sneak-use: Flying Thunder God jump.
        if (lore.effect.equals("ftg") && player.m_6144_()) {
            // The 20 cooldown is set only after a successful jump and is under 100, so it is not
            // persisted. A failed jump still returns m_19096_ without shrinking the stack.
            if (LoreEffects.thunderGodJump(sp)) {
                player.m_36335_().m_41524_(this, 20);
            }
            return InteractionResultHolder.m_19096_(stack);
        }

        // throwIt always returns true. Kinds without their own case go to skill with no target.
        boolean used = switch (lore.kind) {
            case THROWN, BOMB -> throwIt(sp, stack);
            case PUPPET -> LoreEffects.summonPuppet(sp, lore);
            case BOOK -> LoreEffects.read(sp, lore);
            default -> skill(sp, null);
        };
        if (!used) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // An explicit lore.cooldown wins. Otherwise THROWN waits 6, BOMB waits 20 and other kinds
        // wait nothing, so a BOMB with cooldown 40 waits 40.
        int cooldown = lore.cooldown > 0 ? lore.cooldown
                : lore.kind == LoreItem.Kind.THROWN ? 6
                : lore.kind == LoreItem.Kind.BOMB ? 20 : 0;
        if (cooldown > 0) {
            cooldown(sp, cooldown);
        }
        // Outside f_35937_, THROWN and BOMB always use one item, and TOOL does so only when its
        // stack size is above 1.
        if (!player.m_150110_().f_35937_
                && (lore.kind == LoreItem.Kind.THROWN || lore.kind == LoreItem.Kind.BOMB
                || (lore.kind == LoreItem.Kind.TOOL && lore.stack > 1))) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    // --- Persistent cooldowns --------------------------------------------------------------

    /** Applies the item cooldown; long ones are also persisted so logging out can't reset them. */
    private void cooldown(ServerPlayer player, int ticks) {
        // The item cooldown always applies. Only 100 or more also stores an absolute deadline
        // under narutocraft_cd_ plus lore.id, so 300 at now 4000 stores 4300. Items with the same
        // lore id share that key.
        player.m_36335_().m_41524_(this, ticks);
        if (ticks >= 100) {
            player.getPersistentData().m_128356_("narutocraft_cd_" + lore.id,
                    player.m_284548_().m_46467_() + ticks);
        }
    }

    /** Refuses the use (and shows the remaining cooldown) if a persisted cooldown is pending. */
    private boolean onSavedCooldown(ServerPlayer player) {
        // With until 4300 and now 4000, 300 is reapplied and the use is refused. Once now reaches
        // 4300 the stored value no longer blocks anything, so it is never cleared.
        long until = player.getPersistentData().m_128454_("narutocraft_cd_" + lore.id);
        long now = player.m_284548_().m_46467_();
        if (until <= now) {
            return false;
        }
        // The remaining time is clamped to Integer.MAX_VALUE before the int cast.
        player.m_36335_().m_41524_(this, (int) Math.min(Integer.MAX_VALUE, until - now));
        return true;
    }

    // === Right-click on mobs ===

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target,
            InteractionHand hand) {
        // Only lores that LoreEffects.targetsCreatures accepts act on a clicked creature; others
        // return PASS.
        if (!LoreEffects.targetsCreatures(lore)) {
            return InteractionResult.PASS;
        }
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResult.PASS;
        }
        // The client returns SUCCESS without acting; the server does the work.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (onSavedCooldown((ServerPlayer) player)) {
            return InteractionResult.FAIL;
        }
        // The genjutsu pill is fed to the target. Any other lore runs skill with the clicked
        // creature, so a jutsu aims at it instead of the look target.
        boolean done = lore.effect.equals("genjutsu_pill")
                ? LoreEffects.feedGenjutsuPill((ServerPlayer) player, target)
                : skill((ServerPlayer) player, target);
        if (!done) {
            return InteractionResult.FAIL;
        }
        // Unlike m_7203_, there is no THROWN or BOMB default here; only an explicit lore.cooldown
        // is set.
        if (lore.cooldown > 0) {
            cooldown((ServerPlayer) player, lore.cooldown);
        }
        // Outside f_35937_, any kind whose stack size is above 1 uses one item.
        if (!player.m_150110_().f_35937_ && lore.stack > 1) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The super result is kept and returned, and LoreEffects.eaten runs afterwards on the
        // server only.
        ItemStack left = super.m_5922_(stack, level, entity);
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            LoreEffects.eaten(player, lore);
        }
        return left;
    }

    // === Casting ===

    /**
     * Casts the linked jutsu directly, or runs the effect vocabulary. Jutsu lores use
     * {@link #lore}.power as their jutsu power (at least 1).
     */
    private boolean skill(ServerPlayer player, @Nullable LivingEntity target) {
        // A jutsu aims at the given target, or else at JutsuHandler.lookTarget within 24.0. Power
        // below 1 is raised to 1, so 0.5 casts at 1.0, and the message is sent only on success.
        if (lore.jutsu != null) {
            LivingEntity aim = target != null ? target
                    : JutsuHandler.lookTarget(player.m_284548_(), player, 24.0);
            boolean done = JutsuHandler.cast(player, lore.jutsu, aim,
                    Math.max(1.0F, lore.power));
            if (done) {
                player.m_5661_(
                        Lang.tr("message.narutocraft.cast", "%s!", lore.jutsu.displayComponent())
                                .m_130940_(ChatFormatting.GOLD), true);
            }
            return done;
        }
        return LoreEffects.use(player, lore, target);
    }

    // === Throwing ===

    private boolean throwIt(ServerPlayer player, ItemStack stack) {
        // Plays the bomb or kunai sound at the player. Every lore is then thrown as the KUNAI
        // entity type, bombs included.
        ServerLevel level = player.m_284548_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                lore.kind == LoreItem.Kind.BOMB ? SoundEvents.f_12473_
                        : ModSounds.TOOL_KUNAI_THROW.get(), SoundSource.PLAYERS, 0.7F, 1.0F);
        // The last argument is true outside f_35937_.
        ThrownToolEntity thrown = new ThrownToolEntity(ModEntities.KUNAI.get(), player, level,
                !player.m_150110_().f_35937_);
        thrown.m_37446_(stack.m_255036_(1));
        // Speed is 1.2 for bombs, 2.6 for ids containing senbon or needle, and 2.0 otherwise. The
        // last m_37251_ argument is 1.0 for bombs and 0.5 for the rest.
        float speed = lore.kind == LoreItem.Kind.BOMB ? 1.2F : lore.id.contains("senbon") || lore.id.contains("needle") ? 2.6F : 2.0F;
        thrown.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, speed,
                lore.kind == LoreItem.Kind.BOMB ? 1.0F : 0.5F);
        level.m_7967_(thrown);
        // Always true, so every throw takes the cooldown and, outside f_35937_, one item.
        return true;
    }

    // === Tooltip ===

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip,
            TooltipFlag flag) {
        // The lore line is always shown. The users line appears only when its string is non-empty,
        // and the use line only when LoreEffects.useLine returns non-null.
        tooltip.add(lore.loreComponent().m_130944_(new ChatFormatting[]{ChatFormatting.GRAY, ChatFormatting.ITALIC}));
        String users = lore.usersComponent().getString();
        if (!users.isEmpty()) {
            tooltip.add(Lang.tr("tooltip.narutocraft.lore.users", "Used by: %s", users)
                    .m_130940_(ChatFormatting.DARK_AQUA));
        }
        Component use = LoreEffects.useLine(lore);
        if (use != null) {
            tooltip.add(use.m_6881_().m_130940_(ChatFormatting.GOLD));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // && binds before ||, so this is true for melee lores with durability exactly 0 and
        // otherwise defers to super.
        return lore.kind.melee() && lore.durability == 0 || super.m_5812_(stack);
    }
}
