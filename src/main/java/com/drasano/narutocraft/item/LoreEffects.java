/*
 * Turns a lore item's effect key into gameplay: tooltip text, melee on-hit riders, right-click
 * actions, thrown-tool and bomb impacts, eating, reading and the repeated charm effects. Every
 * public entry point switches on the item.effect string, and a key with no case falls to a default
 * that does nothing or returns false, 0 or null. The small helpers near the top wrap effect
 * application, area searches, stuns and cleansing, so each case stays a few calls long. State
 * lives outside the class: ChakraData from the capability, the persistent data of entities (blast
 * cooldown, soul-drawn deadline, read day, poison coat), and the tag of the held stack (fan
 * nature, gauntlet scroll, gate). The entry points take a ServerPlayer, and those that start from
 * an entity return early when its level is not a ServerLevel.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.ThrownToolEntity;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.ModeHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The mechanical guts of the food, pills, scrolls, charms, traps and gadgets.
 * Each {@link LoreItem#effect} key lands in {@link #use}, {@link #eaten},
 * {@link #onMeleeHit}, {@link #thrownHit} or {@link #charmTick}, and the
 * shared helpers below keep the call sites short
 * ({@code give(target, MobEffects.X, ...)}).
 */
public final class LoreEffects {
	/**
	 * A holder of static methods only, so it is never instantiated.
	 */
	private LoreEffects() {}

	// ==================================================================
	//  shared plumbing
	// ==================================================================

	private static final String SOUL_DRAWN = "narutocraft_soul_drawn_until";
	/**
	 * Persistent-data key for the poison-coat blow counter. The drink_poison case in eaten writes
	 * the same literal rather than this constant, so the two spellings must stay identical.
	 */
	public static final String POISON_COAT = "narutocraft_poison_coat";

	/**
	 * Short tinted status line to one player. The second argument is true here, while longer text
	 * elsewhere goes through m_213846_ as a normal message.
	 */
	private static void say(ServerPlayer player, MutableComponent component, ChatFormatting color) {
		player.m_5661_(component.m_130940_(color), true);
	}

	private static void give(LivingEntity e, MobEffect effect, int ticks, int amp) {
		e.m_7292_(new MobEffectInstance(effect, ticks, amp));
	}

	/**
	 * The search box is a zero-size box at `at` grown by r on every side, so it is a cube of side
	 * 2r, not a sphere. For example r = 4.5 covers a 9-block cube. The user, entities failing
	 * m_6084_ and anything JutsuHandler.canAffect refuses are filtered out.
	 */
	private static List<LivingEntity> enemies(LivingEntity user, Vec3 at, double r) {
		return user.m_9236_().m_6443_(LivingEntity.class, new AABB(at, at).m_82400_(r),
				e -> e != user && e.m_6084_() && JutsuHandler.canAffect(user, e));
	}

	/**
	 * Cube search around the user's own bounding box grown by r, so the reach is measured from the
	 * box edges rather than from the feet.
	 */
	private static List<LivingEntity> allies(LivingEntity user, double r) {
		return allies(user, user.m_20191_().m_82400_(r));
	}

	/**
	 * The user itself always passes, so buff loops over allies also hit the caster. When the user
	 * is a player, every other player counts as an ally here whatever JutsuHandler.isAlly says.
	 */
	private static List<LivingEntity> allies(LivingEntity user, AABB area) {
		return user.m_9236_().m_6443_(LivingEntity.class, area,
				e -> e.m_6084_() && (e == user || JutsuHandler.isAlly(user, e)
						|| e instanceof Player && user instanceof Player));
	}

	/**
	 * Shinobi NPCs also get their own jutsu stun. Every entity, shinobi or not, is then rooted
	 * through JutsuHandler for the same number of ticks.
	 */
	private static void stun(LivingEntity e, int ticks) {
		if (e instanceof ShinobiEntity s) s.stunJutsu(ticks);
		JutsuHandler.root(e, ticks);
	}

	/**
	 * Removes three effects and sets the MIND_CONTROLLED buff to 0 ticks. The ocarina, dispel and
	 * pepper cases all use it to free allies. It is package-visible rather than private.
	 */
	static void cleanse(LivingEntity e) {
		e.m_21195_(MobEffects.f_19604_);
		e.m_21195_(MobEffects.f_19610_);
		e.m_21195_(MobEffects.f_216964_);
		JutsuHandler.buff(e, Buff.MIND_CONTROLLED, 0);
	}

	/** Best target: the given one, else whatever the player is looking at. */
	@Nullable
	private static LivingEntity aim(ServerPlayer player, @Nullable LivingEntity target, double range) {
		// An explicit target wins even when it is farther away than range. Range only bounds the
		// look-target fallback, and the result is null when neither source yields anyone.
		return target != null ? target : JutsuHandler.lookTarget(player.m_284548_(), player, range);
	}

	private static ItemStack stackOf(LoreItem item, int count) {
		// Resolves the registered item for this lore entry through ModItems.LORE. The count is
		// passed straight through without a check.
		return new ItemStack(ModItems.LORE.get(item).get(), count);
	}

	/** Cast a named jutsu through the jutsu handler. */
	private static boolean cast(LivingEntity user, Jutsu jutsu, @Nullable LivingEntity target, float power) {
		// Thin pass-through. Its boolean is what several use cases return as their own result.
		return JutsuHandler.cast(user, jutsu, target, power);
	}

	// ==================================================================
	//  foods
	// ==================================================================

	/** Hunger points a food effect gives. */
	public static int nutrition(LoreItem item) {
		// Hunger points by effect. Any effect not listed gives 0, including every pill except the
		// rations pill. For example, ramen gives 10 and flower_heal gives 1.
		return switch (item.effect) {
			case "ramen" -> 10;
			case "barbecue" -> 12;
			case "curry_of_life" -> 8;
			case "rations_pill" -> 6;
			case "dango" -> 4;
			case "snack" -> 3;
			case "mould", "flower_heal" -> 1;
			default -> 0;
		};
	}

	/** Effects that are used on a creature. */
	public static boolean targetsCreatures(LoreItem item) {
		// These keys are the effects that expect a creature. Most match use cases that resolve
		// someone through aim. genjutsu_pill has no case in use; feedGenjutsuPill handles it
		// instead.
		return switch (item.effect) {
			case "seal_tag", "info", "genjutsu_pill", "drain", "benihisago", "kohaku", "kokinjo", "reaper", "bind", "bind_seal", "petrify", "pull", "lash" -> true;
			default -> false;
		};
	}

	/** The flavourful second line in the tooltip, or null for "just read the name". */
	@Nullable
	public static Component useLine(LoreItem item) {
		// An item that carries a jutsu always gets the "casts" line, and its effect description is
		// never consulted.
		if (item.jutsu != null) return Lang.tr("tooltip.narutocraft.lore.casts", "Right-click: %s", item.jutsu.displayComponent());
		MutableComponent what = describe(item);
		// Null when the effect has no description, which leaves the tooltip with just the item
		// name.
		if (what == null) return null;
		// The item kind picks the prefix. The default branch reads "On hit" only for melee kinds
		// whose effect is one of the four riders that onMeleeHit handles; any other kind or effect
		// reads "Right-click".
		return switch (item.kind) {
			case CHARM -> Lang.tr("tooltip.narutocraft.lore.offhand", "In your off hand: %s", what);
			case FOOD -> Lang.tr("tooltip.narutocraft.lore.eaten", "Eaten: %s", what);
			case THROWN, BOMB -> Lang.tr("tooltip.narutocraft.lore.thrown", "Thrown: %s", what);
			default -> item.kind.melee() && (item.effect.equals("poison_edge") || item.effect.equals("bleed") || item.effect.equals("explode_hit") || item.effect.equals("pin_hit"))
					? Lang.tr("tooltip.narutocraft.lore.on_hit", "On hit: %s", what)
					: Lang.tr("tooltip.narutocraft.lore.use", "Right-click: %s", what);
		};
	}

	/**
	 * Translation key plus English fallback for each effect. A few cases share a text (dart and
	 * dart_sleep, crystal and gelel, vessel and ring), and an unknown key yields null.
	 */
	@Nullable
	private static MutableComponent describe(LoreItem item) {
		return switch (item.effect) {
			case "nature_edge" -> Lang.tr("lore.narutocraft.effect.nature_edge", "flow your chakra nature through the blade");
			case "poison_edge" -> Lang.tr("lore.narutocraft.effect.poison_edge", "poisons");
			case "bleed" -> Lang.tr("lore.narutocraft.effect.bleed", "draws blood (withers)");
			case "explode_hit" -> Lang.tr("lore.narutocraft.effect.explode_hit", "the tags inside explode");
			case "pin_hit" -> Lang.tr("lore.narutocraft.effect.pin_hit", "pins the target in place");
			// The "triple" here matches use: 30 damage instead of 10 while the Kokinjo's
			// soul-drawn deadline is still in the future.
			case "sever_soul" -> Lang.tr("lore.narutocraft.effect.sever_soul", "a severing lightning slash (triple against a soul the Kokinjo drew out)");
			case "nunoboko" -> Lang.tr("lore.narutocraft.effect.nunoboko", "a world-shaping sweep");
			case "bashosen" -> Lang.tr("lore.narutocraft.effect.bashosen", "a blast of the next of the five natures");
			case "lash" -> Lang.tr("lore.narutocraft.effect.lash", "lash out at someone up to 8 blocks away");
			case "boomerang" -> Lang.tr("lore.narutocraft.effect.boomerang", "thrown spinning through everything in a line");
			case "petrify" -> Lang.tr("lore.narutocraft.effect.petrify", "turns a target's legs to stone");
			case "absorb" -> Lang.tr("lore.narutocraft.effect.absorb", "absorb the next ninjutsu that hits you");
			case "bind" -> Lang.tr("lore.narutocraft.effect.bind", "binds someone in place");
			case "bind_seal" -> Lang.tr("lore.narutocraft.effect.bind_seal", "binds someone and seals their chakra");
			case "needle" -> Lang.tr("lore.narutocraft.effect.needle", "strikes a pressure point (slows)");
			case "poison" -> Lang.tr("lore.narutocraft.effect.poison", "poisons");
			// The mark is set in thrownHit and the jump happens in thunderGodJump.
			case "ftg" -> Lang.tr("lore.narutocraft.effect.ftg", "marks where it lands; sneak + use to teleport to the mark");
			case "pierce" -> Lang.tr("lore.narutocraft.effect.pierce", "heavy, piercing hit");
			case "caltrop" -> Lang.tr("lore.narutocraft.effect.caltrop", "scatters spikes that slow anyone crossing them");
			case "explode" -> Lang.tr("lore.narutocraft.effect.explode", "explodes");
			case "sleep" -> Lang.tr("lore.narutocraft.effect.sleep", "puts the target to sleep");
			case "receiver" -> Lang.tr("lore.narutocraft.effect.receiver", "pierces and dulls the target's body");
			case "smoke" -> Lang.tr("lore.narutocraft.effect.smoke", "a smoke screen: enemies lose you, you vanish for a moment");
			case "flash" -> Lang.tr("lore.narutocraft.effect.flash", "a blinding flash");
			case "smoke_flash" -> Lang.tr("lore.narutocraft.effect.smoke_flash", "smoke and a flash at once");
			case "tag_explode" -> Lang.tr("lore.narutocraft.effect.tag_explode", "sticks where it lands and explodes a moment later");
			case "shrapnel" -> Lang.tr("lore.narutocraft.effect.shrapnel", "bursts into shrapnel");
			case "ice" -> Lang.tr("lore.narutocraft.effect.ice", "bursts into ice spikes");
			case "pepper" -> Lang.tr("lore.narutocraft.effect.pepper", "a cloud of pepper: enemies choke, friends snap out of genjutsu");
			case "poison_mist" -> Lang.tr("lore.narutocraft.effect.poison_mist", "a lingering cloud that dulls the senses");
			case "water_blast" -> Lang.tr("lore.narutocraft.effect.water_blast", "explodes - far harder in water or rain");
			case "ramen" -> Lang.tr("lore.narutocraft.effect.ramen", "restores chakra and heals a little");
			case "dango" -> Lang.tr("lore.narutocraft.effect.dango", "a spring in your step");
			case "barbecue" -> Lang.tr("lore.narutocraft.effect.barbecue", "strength (and chakra for an Akimichi)");
			case "snack" -> Lang.tr("lore.narutocraft.effect.snack", "a little chakra");
			// The 80 here matches the chakra that eaten's rations_pill case adds.
			case "rations_pill" -> Lang.tr("lore.narutocraft.effect.rations_pill", "restores 80 chakra and keeps you fed");
			case "blood_pill" -> Lang.tr("lore.narutocraft.effect.blood_pill", "restores health");
			case "spinach_pill" -> Lang.tr("lore.narutocraft.effect.spinach_pill", "strength and chakra");
			case "curry_pill" -> Lang.tr("lore.narutocraft.effect.curry_pill", "great strength and chakra, then hunger");
			case "chili_pill" -> Lang.tr("lore.narutocraft.effect.chili_pill", "butterfly chakra for a minute - then it takes almost everything");
			case "antidote" -> Lang.tr("lore.narutocraft.effect.antidote", "cures poison");
			case "ointment" -> Lang.tr("lore.narutocraft.effect.ointment", "heals wounds");
			case "hero_water" -> Lang.tr("lore.narutocraft.effect.hero_water", "huge chakra and strength, paid for with your life");
			case "curry_of_life" -> Lang.tr("lore.narutocraft.effect.curry_of_life", "brings you back to full health (it burns)");
			case "mind_awakening" -> Lang.tr("lore.narutocraft.effect.mind_awakening", "Cursed Seal power, then decay");
			case "genjutsu_pill" -> Lang.tr("lore.narutocraft.effect.genjutsu_pill", "use it on someone to paralyse them");
			case "beast_drug" -> Lang.tr("lore.narutocraft.effect.beast_drug", "a borrowed Tailed Beast cloak for a minute");
			case "flower_heal" -> Lang.tr("lore.narutocraft.effect.flower_heal", "heals");
			case "eye_medicine" -> Lang.tr("lore.narutocraft.effect.eye_medicine", "clears your sight");
			case "mould" -> Lang.tr("lore.narutocraft.effect.mould", "you really shouldn't");
			// The 10 here matches the count that eaten's drink_poison case stores.
			case "drink_poison" -> Lang.tr("lore.narutocraft.effect.drink_poison", "coats your next 10 blows with poison");
			case "learn_multi_clone" -> Lang.tr("lore.narutocraft.effect.learn_multi_clone", "learn the Multi Shadow Clone Technique");
			case "seal_tag" -> Lang.tr("lore.narutocraft.effect.seal_tag", "seal someone's chakra");
			case "barrier" -> Lang.tr("lore.narutocraft.effect.barrier", "raise a barrier around you and your allies");
			case "suppress" -> Lang.tr("lore.narutocraft.effect.suppress", "suppress a tailed beast's or a curse mark's chakra");
			case "bell" -> Lang.tr("lore.narutocraft.effect.bell", "ring it");
			case "info" -> Lang.tr("lore.narutocraft.effect.info", "read someone's ninja info");
			case "scope" -> Lang.tr("lore.narutocraft.effect.scope", "spot everyone nearby");
			case "comms" -> Lang.tr("lore.narutocraft.effect.comms", "where the other shinobi are");
			case "flare" -> Lang.tr("lore.narutocraft.effect.flare", "a lightning signal flare");
			case "snowboard" -> Lang.tr("lore.narutocraft.effect.snowboard", "ride - fastest on snow and ice");
			case "ocarina" -> Lang.tr("lore.narutocraft.effect.ocarina", "strengthen your allies and free them from genjutsu");
			case "reaper" -> Lang.tr("lore.narutocraft.effect.reaper", "call the Shinigami on someone - it takes a piece of you too");
			case "gauntlet" -> Lang.tr("lore.narutocraft.effect.gauntlet", "fire the next stored jutsu scroll");
			case "kunai_burst" -> Lang.tr("lore.narutocraft.effect.kunai_burst", "a burst of kunai");
			case "smoke_screen" -> Lang.tr("lore.narutocraft.effect.smoke_screen", "a smoke screen");
			case "dart", "dart_sleep" -> Lang.tr("lore.narutocraft.effect.dart", "fire a dart");
			case "pebble" -> Lang.tr("lore.narutocraft.effect.pebble", "fire a pebble");
			case "arrow" -> Lang.tr("lore.narutocraft.effect.arrow", "shoot an arrow");
			case "ray_arrow" -> Lang.tr("lore.narutocraft.effect.ray_arrow", "a chakra arrow that paralyses");
			case "pull" -> Lang.tr("lore.narutocraft.effect.pull", "grab someone and drag them in");
			case "lore_text" -> Lang.tr("lore.narutocraft.effect.lore_text", "read it");
			case "dispel" -> Lang.tr("lore.narutocraft.effect.dispel", "end the genjutsu around you");
			case "toad_treasure" -> Lang.tr("lore.narutocraft.effect.toad_treasure", "heal fully and refill your chakra");
			case "wallet" -> Lang.tr("lore.narutocraft.effect.wallet", "check how fat Gama-chan is");
			case "nature_test" -> Lang.tr("lore.narutocraft.effect.nature_test", "find out your chakra nature");
			case "shogi" -> Lang.tr("lore.narutocraft.effect.shogi", "read the board: where the enemies are");
			case "fishing" -> Lang.tr("lore.narutocraft.effect.fishing", "fish (near water)");
			case "tea" -> Lang.tr("lore.narutocraft.effect.tea", "a cup of tea");
			case "pipe_smoke" -> Lang.tr("lore.narutocraft.effect.pipe_smoke", "a calm smoke");
			case "lighter" -> Lang.tr("lore.narutocraft.effect.lighter", "light a fire");
			case "drain" -> Lang.tr("lore.narutocraft.effect.drain", "drain someone's chakra");
			case "gate" -> Lang.tr("lore.narutocraft.effect.gate", "sneak: set the gate here; use: return through it");
			case "benihisago" -> Lang.tr("lore.narutocraft.effect.benihisago", "seal away a weakened foe (heavy damage to the strong)");
			case "kohaku" -> Lang.tr("lore.narutocraft.effect.kohaku", "call a foe: if they're weak, they're sealed in the vase");
			case "kokinjo" -> Lang.tr("lore.narutocraft.effect.kokinjo", "bind someone and draw out their soul");
			case "puppet" -> Lang.tr("lore.narutocraft.effect.puppet", "it fights beside you for 30 seconds");
			case "icha_icha" -> Lang.tr("lore.narutocraft.effect.icha_icha", "read a chapter");
			case "gutsy_shinobi" -> Lang.tr("lore.narutocraft.effect.gutsy_shinobi", "never give up (strength for a while, once a day)");
			case "medical_book" -> Lang.tr("lore.narutocraft.effect.medical_book", "brew an antidote from it (once a day)");
			case "necklace" -> Lang.tr("lore.narutocraft.effect.necklace", "healing; tailed beasts nearby are calmed");
			case "dojutsu_glasses" -> Lang.tr("lore.narutocraft.effect.dojutsu_glasses", "Byakugan sight: see everyone nearby");
			case "pepper_guard" -> Lang.tr("lore.narutocraft.effect.pepper_guard", "sprays pepper at whoever hits you");
			case "braces" -> Lang.tr("lore.narutocraft.effect.braces", "resistance");
			case "crystal", "gelel" -> Lang.tr("lore.narutocraft.effect.crystal", "life energy: healing");
			case "kiseki" -> Lang.tr("lore.narutocraft.effect.kiseki", "haste");
			case "spirit_orbs" -> Lang.tr("lore.narutocraft.effect.spirit_orbs", "strength");
			case "vessel", "ring" -> Lang.tr("lore.narutocraft.effect.vessel", "chakra regenerates faster");
			case "artificial_sharingan" -> Lang.tr("lore.narutocraft.effect.artificial_sharingan", "speed; hidden enemies show up");
			case "absorb_eye" -> Lang.tr("lore.narutocraft.effect.absorb_eye", "sneak to absorb ninjutsu");
			case "bell_charm" -> Lang.tr("lore.narutocraft.effect.bell_charm", "a protective sphere when you're badly hurt");
			case "jashin" -> Lang.tr("lore.narutocraft.effect.jashin", "survive a killing blow (once every 5 minutes)");
			case "will_of_fire" -> Lang.tr("lore.narutocraft.effect.will_of_fire", "allies near you heal");
			case "curse_mask" -> Lang.tr("lore.narutocraft.effect.curse_mask", "great strength, fed by your life");
			case "chakra_armour" -> Lang.tr("lore.narutocraft.effect.chakra_armour", "jutsu hurt you 40% less");
			case "shield" -> Lang.tr("lore.narutocraft.effect.shield", "sneak to turn aside projectiles");
			case "yata" -> Lang.tr("lore.narutocraft.effect.yata", "sneak: any attack is negated, at a cost in chakra");
			default -> null;
		};
	}

	// ==================================================================
	//  melee (on-hit riders)
	// ==================================================================

	public static void onMeleeHit(LoreItem item, LivingEntity attacker, LivingEntity victim) {
		// A client-side call returns at once, so riders apply only on the server.
		if (!(attacker.m_9236_() instanceof ServerLevel level)) return;
		switch (item.effect) {
			// Four seconds (80 ticks) at amplifier 0.
			case "poison_edge" -> give(victim, MobEffects.f_19614_, 80, 0);
			case "bleed" -> {
				// 60 ticks at amplifier 0, then 8 dust particles one block above the victim's
				// feet.
				give(victim, MobEffects.f_19615_, 60, 0);
				Effects.burst(level, Effects.dust(0xA01010, 1.2F),
						victim.m_20182_().m_82520_(0, 1, 0), 8, 0.3, 0.05);
			}
			case "explode_hit" -> {
				// Cooldown between blasts, kept in the attacker's persistent data.
				long now = level.m_46467_();
				long next = attacker.getPersistentData().m_128454_("narutocraft_lore_blast");
				if (now < next) return;
				// For example, a blast at tick 1000 stores 1060. Hits at 1030 return early, and a
				// hit at 1060 blasts again.
				attacker.getPersistentData().m_128356_("narutocraft_lore_blast", now + 60);
				// Centred half a block above the victim's feet at power 1.4.
				// ExplosionInteraction.NONE leaves blocks intact, and the attacker is passed as
				// the source entity.
				level.m_254849_(attacker, victim.m_20185_(), victim.m_20186_() + 0.5, victim.m_20189_(),
						1.4F, Level.ExplosionInteraction.NONE);
			}
			// Roots the victim for 30 ticks without any stun.
			case "pin_hit" -> JutsuHandler.root(victim, 30);
			default -> {}
		}
	}

	// ==================================================================
	//  use (right-click)
	// ==================================================================

	public static boolean use(ServerPlayer player, LoreItem item, @Nullable LivingEntity target) {
		ServerLevel level = player.m_284548_();
		// Null when the player has no capability. Each case below that reads data checks for null
		// first.
		ChakraData data = ChakraCapability.get(player).orElse(null);
		// The main hand is used only if it holds this very lore item; otherwise the off hand is
		// taken as is. The bashosen, gauntlet and gate cases store their state in this stack's
		// tag.
		ItemStack held = player.m_21205_().m_41720_() instanceof LoreItemItem li && li.lore == item
				? player.m_21205_() : player.m_21206_();
		Vec3 pos = player.m_20182_();

		switch (item.effect) {
			// ---------------- edged ----------------
			case "nature_edge" -> {
				// With no data or no nature awakened, the blade falls back to chakra blades.
				ChakraNature n = data == null ? null : data.getNature();
				// A switch expression over the enum: it must name every ChakraNature constant or
				// it will not compile.
				Jutsu j = n == null ? Jutsu.CHAKRA_BLADES : switch (n) {
					case FIRE -> Jutsu.FIREBALL;
					case WIND -> Jutsu.VACUUM_BLADE;
					case LIGHTNING -> Jutsu.LIGHTNING_FLASH;
					case WATER -> Jutsu.WATER_BULLET;
					case EARTH -> Jutsu.EARTH_SPEARS;
				};
				// The target may be up to 24 blocks off when taken from the player's look, and
				// power is 1.0.
				return cast(player, j, aim(player, target, 24), 1.0F);
			}
			case "sever_soul" -> {
				// Triple damage against a soul the Kokinjo drew out.
				Vec3 look = player.m_20154_();
				// The particle line runs 9 blocks from the eyes along the look direction.
				Vec3 end = player.m_146892_().m_82549_(look.m_82490_(9));
				Effects.line(level, ParticleTypes.f_175830_, player.m_146892_(), end, 0.3, 2, 0.15);
				Effects.big(level, ChakraEffectEntity.Kind.SLASH,
						player.m_20182_().m_82549_(look.m_82490_(3)).m_82520_(0, 1, 0),
						0x9CC8F0, 3.5F, 10);
				// A cube of half-size 4.5 centred 4.5 blocks ahead of the feet, so it reaches from
				// the player out to about 9 blocks ahead, matching the particle line.
				for (LivingEntity e : enemies(player, player.m_20182_().m_82549_(look.m_82490_(4.5)), 4.5)) {
					// True only while a deadline written by the kokinjo case lies in the future. A
					// missing key reads as 0, so untouched targets are never drawn.
					boolean drawn = e.getPersistentData().m_128454_(SOUL_DRAWN) > level.m_46467_();
					e.m_6469_(JutsuHandler.attackSource(player), drawn ? 30 : 10);
					// The message is sent once for each drawn target hit.
					if (drawn) say(player, Lang.tr("message.narutocraft.lore.soul_severed", "Its word soul is severed!"), ChatFormatting.AQUA);
				}
				Effects.sound(level, pos, SoundEvents.f_12521_, 0.6F, 1.5F);
				return true;
			}
			case "nunoboko" -> {
				Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, pos.m_82520_(0, 0.2, 0), 0x2A2A3A, 7, 18);
				Effects.big(level, ChakraEffectEntity.Kind.CRESCENT,
						pos.m_82520_(0, 1, 0).m_82549_(player.m_20154_().m_82490_(2)), 0x1A1A22, 5, 12);
				// Enemies in a 12-block cube around the feet take 14 damage each.
				for (LivingEntity e : enemies(player, pos, 6)) {
					e.m_6469_(JutsuHandler.attackSource(player), 14);
					// The direction runs from the player out to the enemy and is scaled to 1.4. It
					// is added to the motion with a fixed 0.5 upward.
					Vec3 push = e.m_20182_().m_82546_(pos).m_82541_().m_82490_(1.4);
					e.m_5997_(push.f_82479_, 0.5, push.f_82481_);
					e.f_19864_ = true;
				}
				Effects.sound(level, pos, SoundEvents.f_215771_, 0.7F, 0.8F);
				return true;
			}
			case "bashosen" -> {
				// The fan cycles through the five natures, one per use.
				CompoundTag tag = held.m_41784_();
				// A missing tag reads as 0, so a fresh fan starts at the first nature.
				int n = tag.m_128451_("Nature");
				// The next index is stored before casting, so it advances even when the cast
				// fails. Trace: the stored value 4 casts EARTH_SPEARS and writes back 0.
				tag.m_128405_("Nature", (n + 1) % 5);
				Jutsu[] five = {Jutsu.BASHOSEN_COIL_OF_FIRE, Jutsu.BASHOSEN_COIL_OF_WIND,
						Jutsu.WATER_DRAGON, Jutsu.LIGHTNING_FLASH, Jutsu.EARTH_SPEARS};
				// Power 1.4, above the 1.0 that nature_edge and the gauntlet use.
				boolean done = cast(player, five[n], aim(player, target, 24), 1.4F);
				// The announcement only appears when the cast reports success.
				if (done) say(player, Lang.tr("message.narutocraft.cast", "%s!", five[n].displayComponent()), ChatFormatting.GOLD);
				return done;
			}
			case "lash" -> {
				LivingEntity t = aim(player, target, 8);
				// noTarget returns false, so the case reports failure after the message.
				if (t == null) return noTarget(player);
				Effects.line(level, Effects.dust(0x9A9EA4, 0.8F), player.m_146892_(),
						t.m_20182_().m_82520_(0, 1, 0), 0.3, 1, 0.02);
				// At least 4 damage, otherwise 80% of item.damage. Damage 10 gives 8; damage 3
				// gives 2.4, which is raised to 4.
				t.m_6469_(JutsuHandler.attackSource(player), Math.max(4, item.damage * 0.8F));
				// Points from the target back toward the player, scaled to 0.6, then added with a
				// 0.2 upward lift. The target is nudged, not snapped in.
				Vec3 pull = pos.m_82546_(t.m_20182_()).m_82541_().m_82490_(0.6);
				t.m_5997_(pull.f_82479_, 0.2, pull.f_82481_);
				t.f_19864_ = true;
				Effects.sound(level, pos, SoundEvents.f_11744_, 1.0F, 1.2F);
				return true;
			}
			case "boomerang" -> {
				Vec3 look = player.m_20154_();
				Effects.line(level, Effects.dust(0x6A5A4A, 1.2F), player.m_146892_(),
						player.m_146892_().m_82549_(look.m_82490_(10)), 0.4, 1, 0.1);
				// Ten sample points, 1 to 10 blocks ahead of the eyes, each searched with a
				// 1.2-block reach. Each enemy found at a point takes item.damage there.
				for (int k = 1; k <= 10; k++) {
					for (LivingEntity e : enemies(player, player.m_146892_().m_82549_(look.m_82490_(k)), 1.2))
						e.m_6469_(JutsuHandler.attackSource(player), item.damage);
				}
				Effects.sound(level, pos, SoundEvents.f_12517_, 0.8F, 1.3F);
				return true;
			}
			// ---------------- ninjutsu in a scroll ----------------
			case "petrify" -> {
				// Reaches 10 blocks.
				LivingEntity t = aim(player, target, 10);
				if (t == null) return noTarget(player);
				// Stuns for 80 ticks, then applies a 120-tick effect at amplifier 4, which
				// outlasts the stun.
				stun(t, 80);
				give(t, MobEffects.f_19597_, 120, 4);
				Effects.burst(level, Effects.block(Blocks.f_50069_), t.m_20182_().m_82520_(0, 0.5, 0), 30, 0.5, 0.1);
				return true;
			}
			case "absorb" -> {
				// The ABSORB buff lasts 200 ticks, or 10 seconds.
				JutsuHandler.buff(player, Buff.ABSORB, 200);
				Effects.big(level, ChakraEffectEntity.Kind.SPHERE, pos.m_82520_(0, 1, 0), 0x9AA0F0, 1.6F, 20);
				say(player, Lang.tr("message.narutocraft.lore.absorbing", "Ready to absorb ninjutsu"), ChatFormatting.AQUA);
				return true;
			}
			case "bind", "bind_seal" -> {
				// bind and bind_seal share this case. Both reach 12 blocks and stun for 80 ticks.
				LivingEntity t = aim(player, target, 12);
				if (t == null) return noTarget(player);
				stun(t, 80);
				// Only bind_seal adds the 200-tick SEALED buff.
				if (item.effect.equals("bind_seal")) JutsuHandler.buff(t, Buff.SEALED, 200);
				Effects.line(level, Effects.dust(0xE8E0D0, 0.8F), player.m_146892_(),
						t.m_20182_().m_82520_(0, 1, 0), 0.25, 1, 0.02);
				// The cage takes its tint from the item, so the two variants can differ.
				Effects.big(level, ChakraEffectEntity.Kind.CAGE, t.m_20182_(), item.color, 1.4F, 30);
				return true;
			}
			case "pull" -> {
				LivingEntity t = aim(player, target, 16);
				if (t == null) return noTarget(player);
				// The vector from the target to the player.
				Vec3 to = pos.m_82546_(t.m_20182_());
				// The target's motion is replaced, not added to. Speed is a quarter of the
				// distance, capped at 2.2, plus 0.3 upward. At 4 blocks away that gives 1.0; at 16
				// blocks the 4.0 is capped to 2.2.
				t.m_20256_(to.m_82541_().m_82490_(Math.min(2.2, to.m_82553_() * 0.25)).m_82520_(0, 0.3, 0));
				t.f_19864_ = true;
				// The 20-tick root is applied right after the pull motion is set.
				JutsuHandler.root(t, 20);
				Effects.line(level, Effects.dust(0x8A8E96, 0.7F), player.m_146892_(),
						t.m_20182_().m_82520_(0, 1, 0), 0.25, 1, 0.02);
				return true;
			}
			case "learn_multi_clone" -> {
				// No capability means nothing can be learned, so the case fails without a message.
				if (data == null) return false;
				if (data.hasLearned(Jutsu.MULTI_SHADOW_CLONE)) {
					say(player, Lang.tr("message.narutocraft.lore.scroll_known", "You already know the Multi Shadow Clone Technique."), ChatFormatting.GRAY);
					// Already known returns false, the same as a failed use.
					return false;
				}
				data.learn(Jutsu.MULTI_SHADOW_CLONE);
				player.m_213846_(Lang.tr("message.narutocraft.lore.scroll_learned", "You unroll the Forbidden Scroll... and learn the Multi Shadow Clone Technique, just like Naruto did.").m_130940_(ChatFormatting.GOLD));
				// Sync after learning so the player's copy of the chakra data includes the new
				// jutsu.
				ChakraEvents.sync(player, data);
				return true;
			}
			case "seal_tag" -> {
				// Reaches only 6 blocks.
				LivingEntity t = aim(player, target, 6);
				if (t == null) return noTarget(player);
				// SEALED for 300 ticks and a 40-tick stun. Only player targets also lose 40
				// chakra, through a negative addChakra.
				JutsuHandler.buff(t, Buff.SEALED, 300);
				stun(t, 40);
				if (t instanceof Player p) ChakraCapability.get(p).ifPresent(d -> d.addChakra(-40));
				Effects.big(level, ChakraEffectEntity.Kind.SEAL_ARRAY, t.m_20182_(), 0xE8D8A0, 1.6F, 30);
				say(player, Lang.tr("message.narutocraft.lore.sealed", "%s's chakra is sealed!", t.m_5446_()), ChatFormatting.GOLD);
				return true;
			}
			case "barrier" -> {
				// Allies within 5 blocks, the player included, get a 240-tick effect at amplifier
				// 2. The dome below also lasts 240 ticks.
				for (LivingEntity a : allies(player, 5)) give(a, MobEffects.f_19606_, 240, 2);
				for (LivingEntity e : enemies(player, pos, 5)) {
					// Enemies are pushed outward at 1.2 with a 0.3 lift, the same shape as the
					// nunoboko knockback.
					Vec3 push = e.m_20182_().m_82546_(pos).m_82541_().m_82490_(1.2);
					e.m_5997_(push.f_82479_, 0.3, push.f_82481_);
					e.f_19864_ = true;
				}
				Effects.big(level, ChakraEffectEntity.Kind.DOME, pos, 0xD8E8F0, 5, 240);
				Effects.sound(level, pos, SoundEvents.f_11736_, 1.0F, 1.4F);
				return true;
			}
			case "suppress" -> {
				// Push back an active tailed beast cloak.
				if (data != null && data.isModeActive(Mode.BEAST_CLOAK))
					ModeHandler.deactivate(player, data, Lang.tr("message.narutocraft.lore.suppressed", "The seal pushes the beast's chakra back"));
				player.m_21195_(MobEffects.f_19604_);
				player.m_21195_(MobEffects.f_19615_);
				// A 200-tick effect is applied to the user, not to anyone else.
				give(player, MobEffects.f_19613_, 200, 0);
				Effects.big(level, ChakraEffectEntity.Kind.SEAL_ARRAY, pos, 0xE8D0A0, 1.4F, 20);
				return true;
			}
			// ---------------- social gear ----------------
			case "bell" -> {
				Effects.sound(level, pos, SoundEvents.f_11699_, 0.8F, 1.8F);
				// Only Mob enemies within 16 whose m_5448_ is null are touched, each pointed at
				// the player through m_21563_. Mobs that already have a target are left alone.
				for (LivingEntity e : enemies(player, pos, 16))
					if (e instanceof Mob m && m.m_5448_() == null) m.m_21563_().m_148051_(player);
				return true;
			}
			case "info" -> {
				LivingEntity t = aim(player, target, 16);
				if (t == null) return noTarget(player);
				// Health values are cast to int and truncate, so 7.5 shows as 7.
				MutableComponent card = Lang.tr("message.narutocraft.lore.info", "Ninja Info Card - %s: health %s/%s", t.m_5446_(), (int) t.m_21223_(), (int) t.m_21233_());
				if (t instanceof ShinobiEntity s) {
					// getString flattens the boss suffix to plain text so it can fill a %s slot.
					// Non-bosses get an empty string.
					card.m_7220_(Lang.tr("message.narutocraft.lore.info_shinobi", ", fighting level %s%s",
							s.ninjaLevel(), s.isBoss() ? Lang.tr("message.narutocraft.lore.info_boss", " - S-rank: avoid at all costs").getString() : ""));
				} else if (t instanceof Player p) {
					// Players show rank and nature, with "?" when no nature is set. Nothing is
					// added when the capability is absent, nor for creatures that are neither
					// shinobi nor players.
					ChakraCapability.get(p).ifPresent(d -> card.m_7220_(Lang.tr("message.narutocraft.lore.info_player", ", %s, %s nature", d.getRank().displayComponent(), d.getNature() == null ? "?" : d.getNature().displayName)));
				}
				player.m_213846_(card.m_130940_(ChatFormatting.AQUA));
				return true;
			}
			case "scope" -> {
				// The user gets a 300-tick effect; enemies in a 96-block cube get a 200-tick one.
				give(player, MobEffects.f_19611_, 300, 0);
				for (LivingEntity e : enemies(player, pos, 48))
					give(e, MobEffects.f_19619_, 200, 0);
				return true;
			}
			case "comms" -> {
				// Only players in this same level are listed, so other dimensions never appear.
				// The user is filtered out.
				List<ServerPlayer> others = level.m_6907_().stream()
						.filter(p -> p != player).toList();
				if (others.isEmpty()) say(player, Lang.tr("message.narutocraft.lore.comms_none", "Static. Nobody else is on this channel."), ChatFormatting.GRAY);
				for (ServerPlayer p : others)
					player.m_213846_(Lang.tr("message.narutocraft.lore.comms", "%s: %s blocks away", p.m_5446_(), (int) p.m_20270_(player)).m_130940_(ChatFormatting.AQUA));
				return true;
			}
			case "flare" -> {
				// Creation may yield null; the bolt is then skipped, but the marking of enemies
				// below still runs.
				net.minecraft.world.entity.LightningBolt bolt = net.minecraft.world.entity.EntityType.f_20465_.m_20615_(level);
				if (bolt != null) {
					bolt.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
					bolt.m_20874_(true); // cosmetic only
					level.m_7967_(bolt);
				}
				// Enemies in a 64-block cube get the same 200-tick effect the scope uses.
				for (LivingEntity e : enemies(player, pos, 32))
					give(e, MobEffects.f_19619_, 200, 0);
				return true;
			}
			case "snowboard" -> {
				// The block under the feet.
				BlockPos below = player.m_20183_().m_7495_();
				// Snow counts when the block below matches either of two tags, or when the block
				// at the feet is one particular block.
				boolean snow = level.m_8055_(below).m_204336_(net.minecraft.tags.BlockTags.f_144279_)
						|| level.m_8055_(below).m_204336_(net.minecraft.tags.BlockTags.f_13047_)
						|| level.m_8055_(player.m_20183_()).m_60713_(Blocks.f_50125_);
				// The speed amplifier jumps from 0 to 3 on snow. The second effect is the same
				// either way.
				give(player, MobEffects.f_19596_, 200, snow ? 3 : 0);
				give(player, MobEffects.f_19603_, 200, 1);
				return true;
			}
			case "ocarina" -> {
				// Strengthens allies (you included) and frees them from genjutsu.
				for (LivingEntity a : allies(player, 12)) {
					give(a, MobEffects.f_19600_, 600, 0);
					give(a, MobEffects.f_19596_, 600, 0);
					cleanse(a);
				}
				Effects.ring(level, ParticleTypes.f_123758_, pos.m_82520_(0, 1.5, 0), 1.5, 16, 0.05);
				Effects.sound(level, pos, SoundEvents.f_12212_.m_203334_(), 1.0F, 1.2F);
				return true;
			}
			case "reaper" -> {
				LivingEntity t = aim(player, target, 12);
				if (t == null) return noTarget(player);
				Effects.big(level, ChakraEffectEntity.Kind.TOMOE_EYE, t.m_20182_().m_82520_(0, 2, 0), 0xE8E0D8, 2.5F, 30);
				Effects.sound(level, pos, SoundEvents.f_12563_, 0.7F, 0.6F);
				// The target takes the larger of 10 and 40% of its maximum health. Max 50 gives
				// 20; max 20 gives 10.
				t.m_6469_(level.m_269111_().m_269425_(), Math.max(10, t.m_21233_() * 0.4F));
				// The cost is 30% of the user's current health, not maximum, so a player at 20
				// loses 6 and one at 4 loses 1.2.
				player.m_6469_(level.m_269111_().m_269425_(), player.m_21223_() * 0.3F); // it always takes its price
				player.m_213846_(Lang.tr("message.narutocraft.lore.reaper", "The Shinigami takes its price from you as well.").m_130940_(ChatFormatting.DARK_PURPLE));
				return true;
			}
			// ---------------- weapons belt ----------------
			case "gauntlet" -> {
				CompoundTag tag = held.m_41784_();
				// The same rotate-then-cast pattern as the bashosen, but over three scrolls. The
				// index advances even when the cast fails.
				int n = tag.m_128451_("Scroll");
				tag.m_128405_("Scroll", (n + 1) % 3);
				Jutsu[] stored = {Jutsu.FIREBALL, Jutsu.LIGHTNING_HOUND, Jutsu.WATER_DRAGON};
				boolean done = cast(player, stored[n], aim(player, target, 24), 1.0F);
				if (done) say(player, Lang.tr("message.narutocraft.lore.gauntlet", "Scroll loaded: %s!", stored[n].displayComponent()), ChatFormatting.GOLD);
				return done;
			}
			case "kunai_burst" -> {
				// Five kunai at yaw offsets of -12, -6, 0, 6 and 12 degrees, each with speed 2.2
				// and damage 5. The false flag goes to the entity as its drops argument.
				for (int k = -2; k <= 2; k++)
					fire(player, new ItemStack(ModItems.KUNAI.get()), k * 6, 2.2F, 5, false);
				return true;
			}
			case "smoke_screen" -> {
				smoke(player, level, pos, 6);
				return true;
			}
			case "dart", "dart_sleep" -> {
				// A plain dart fires a senbon stack; dart_sleep fires an injection shot. Both use
				// speed 3.0 and damage 3.
				fire(player, stackOf(item.effect.equals("dart") ? LoreItem.SENBON : LoreItem.INJECTION_SHOT, 1),
						0, 3.0F, 3, false);
				return true;
			}
			case "pebble" -> {
				// A vanilla item is fired through the same kunai entity at a slower 1.8.
				fire(player, new ItemStack(Items.f_42484_), 0, 1.8F, 3, false);
				return true;
			}
			case "arrow", "ray_arrow" -> {
				net.minecraft.world.entity.projectile.Arrow arrow = new net.minecraft.world.entity.projectile.Arrow(level, player);
				// Aimed along the player's pitch and yaw at speed 3 with 0.5 inaccuracy.
				arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, 3, 0.5F);
				// Pickup is CREATIVE_ONLY, so survival players cannot collect the arrow
				// afterwards.
				arrow.f_36705_ = net.minecraft.world.entity.projectile.AbstractArrow.Pickup.CREATIVE_ONLY;
				// Only the ray arrow carries a 100-tick effect at amplifier 4, plus the extra
				// setting of 4.
				if (item.effect.equals("ray_arrow")) {
					arrow.m_36870_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
					arrow.m_36781_(4);
				}
				level.m_7967_(arrow);
				Effects.sound(level, pos, SoundEvents.f_11687_, 1.0F, 1.0F);
				return true;
			}
			// ---------------- lore books ----------------
			case "lore_text" -> {
				// The item name in gold from the item.narutocraft.<id> key, a colon, then the lore
				// text in gray.
				player.m_213846_(Component.m_237113_("")
						.m_7220_(Component.m_237115_("item.narutocraft." + item.id).m_130940_(ChatFormatting.GOLD))
						.m_130946_(": ")
						.m_7220_(item.loreComponent().m_130940_(ChatFormatting.GRAY)));
				return true;
			}
			case "dispel" -> {
				// Cleanses allies within 8, the user included.
				for (LivingEntity a : allies(player, 8)) cleanse(a);
				// A player inside the TSUKUYOMI dimension is also sent back through
				// NinjaDimensions.returnHome.
				if (level.m_46472_() == NinjaDimensions.TSUKUYOMI) NinjaDimensions.returnHome(player);
				Effects.big(level, ChakraEffectEntity.Kind.RIPPLE, pos, 0xB02020, 4, 20);
				return true;
			}
			case "toad_treasure" -> {
				// The user's health is set straight to its maximum, and chakra to its maximum when
				// data exists.
				player.m_21153_(player.m_21233_());
				if (data != null) data.setChakra(data.getMaxChakra());
				// Allies within 6, the user included, are healed by their own full maximum health.
				for (LivingEntity a : allies(player, 6)) a.m_5634_(a.m_21233_());
				Effects.big(level, ChakraEffectEntity.Kind.SEAL_ARRAY, pos, 0x7AC85A, 2.4F, 30);
				return true;
			}
			case "wallet" -> {
				// No capability reads as 0 Ryo and gets the lowest mood.
				long ryo = data == null ? 0 : data.getRyo();
				// Thresholds: 10000 or more is the top mood, 1000 to 9999 the middle, below that
				// the bottom. For example, 5000 Ryo gets the middle line.
				MutableComponent mood = ryo >= 10000
						? Lang.tr("message.narutocraft.lore.wallet_fat", "Gama-chan is fat and happy!")
						: ryo >= 1000 ? Lang.tr("message.narutocraft.lore.wallet_ok", "Gama-chan is doing fine.") : Lang.tr("message.narutocraft.lore.wallet_thin", "Gama-chan is starving...");
				say(player, Lang.tr("message.narutocraft.lore.wallet", "%s Ryo. %s", ryo, mood), ChatFormatting.GREEN);
				return true;
			}
			case "nature_test" -> {
				ChakraNature n = data == null ? null : data.getNature();
				if (n == null) {
					say(player, Lang.tr("message.narutocraft.lore.paper_nothing", "Nothing happens - you haven't awakened a chakra nature yet."), ChatFormatting.GRAY);
					// Returns true even though nothing was revealed.
					return true;
				}
				// Particles appear 0.8 blocks in front of the eyes, roughly at the hand.
				Vec3 hand = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.8));
				// An exhaustive switch expression: each nature shows its particle burst, then
				// yields its message.
				MutableComponent what = switch (n) {
					case FIRE -> { Effects.burst(level, ParticleTypes.f_123744_, hand, 12, 0.1, 0.02);
						yield Lang.tr("message.narutocraft.lore.paper_fire", "The paper burns to ash - Fire."); }
					case WIND -> { Effects.burst(level, new net.minecraft.core.particles.ItemParticleOption(
								ParticleTypes.f_123752_, new ItemStack(Items.f_42516_)), hand, 12, 0.1, 0.05);
						yield Lang.tr("message.narutocraft.lore.paper_wind", "The paper splits in two - Wind."); }
					case LIGHTNING -> { Effects.burst(level, ParticleTypes.f_175830_, hand, 12, 0.1, 0.05);
						yield Lang.tr("message.narutocraft.lore.paper_lightning", "The paper wrinkles - Lightning."); }
					case WATER -> { Effects.burst(level, ParticleTypes.f_123804_, hand, 12, 0.1, 0.02);
						yield Lang.tr("message.narutocraft.lore.paper_water", "The paper turns damp - Water."); }
					case EARTH -> { Effects.burst(level, Effects.block(Blocks.f_50493_), hand, 12, 0.1, 0.02);
						yield Lang.tr("message.narutocraft.lore.paper_earth", "The paper crumbles to dust - Earth."); }
				};
				// The message is tinted with the nature's own color.
				player.m_213846_(what.m_130940_(n.color));
				return true;
			}
			case "shogi" -> {
				// && binds tighter than ||, so an enemy is kept if it is a Mob targeting this
				// player, or if it is any ShinobiEntity.
				List<LivingEntity> foes = enemies(player, pos, 40).stream()
						.filter(e -> e instanceof Mob m && m.m_5448_() == player || e instanceof ShinobiEntity)
						.toList();
				// The count covers every kept foe; the detail lines below list at most the first
				// five.
				player.m_213846_(Lang.tr("message.narutocraft.lore.shogi", "You read the board: %s pieces in play around you.", foes.size()).m_130940_(ChatFormatting.AQUA));
				// The angle is atan2 of the z and x offsets in degrees. A foe at dx 0 and dz 5
				// gives 90; one at dx 5 and dz 0 gives 0.
				for (LivingEntity e : foes.subList(0, Math.min(5, foes.size())))
					player.m_213846_(Lang.tr("message.narutocraft.lore.shogi_piece", "  %s - %s blocks %s",
							e.m_5446_(), (int) e.m_20270_(player),
							NpcInteractions.direction(Math.toDegrees(Math.atan2(e.m_20189_() - player.m_20189_(), e.m_20185_() - player.m_20185_())))).m_130940_(ChatFormatting.GRAY));
				return true;
			}
			case "fishing" -> {
				// Scans a 9-by-5-by-9 block box from 3 below to 1 above the feet. Any position
				// whose fluid state passes m_76170_ counts as water.
				boolean water = net.minecraft.core.BlockPos.m_121990_(player.m_20183_().m_7918_(-4, -3, -4),
						player.m_20183_().m_7918_(4, 1, 4))
						.anyMatch(b -> level.m_6425_(b).m_76170_());
				if (!water) {
					say(player, Lang.tr("message.narutocraft.lore.fishing_dry", "There's no water here to fish in."), ChatFormatting.GRAY);
					// No water means the use fails.
					return false;
				}
				// A 40% chance to catch something, with a coin flip choosing between two vanilla
				// items. The particles show whether or not anything was caught.
				if (player.m_217043_().m_188501_() < 0.4F)
					player.m_150109_().m_36054_(new ItemStack(player.m_217043_().m_188499_() ? Items.f_42526_ : Items.f_42527_));
				Effects.burst(level, ParticleTypes.f_123769_, pos.m_82549_(player.m_20154_().m_82490_(3)), 10, 0.3, 0.05);
				return true;
			}
			case "tea" -> {
				// Two self effects, for 200 and 20 ticks.
				give(player, MobEffects.f_19605_, 200, 0);
				give(player, MobEffects.f_19618_, 20, 0);
				return true;
			}
			case "pipe_smoke" -> {
				Effects.burst(level, ParticleTypes.f_123777_, player.m_146892_(), 6, 0.1, 0.02);
				give(player, MobEffects.f_19606_, 600, 0);
				return true;
			}
			case "lighter" -> {
				// A 5-block pick ray from the player; the false argument leaves fluids out of the
				// ray.
				net.minecraft.world.phys.HitResult hit = player.m_19907_(5, 0, false);
				if (hit instanceof net.minecraft.world.phys.BlockHitResult bh
						&& hit.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
					// Fire goes into the block next to the hit face, not into the hit block.
					BlockPos at = bh.m_82425_().m_121945_(bh.m_82434_());
					// Fire is placed only where BaseFireBlock allows it, using the state it picks
					// for that spot. Flag 11 combines the block update bits 1, 2 and 8.
					if (net.minecraft.world.level.block.BaseFireBlock.m_49255_(level, at, bh.m_82434_()))
						level.m_7731_(at, net.minecraft.world.level.block.BaseFireBlock.m_49245_(level, at), 11);
				}
				// The sound plays even when nothing was lit.
				Effects.sound(level, pos, SoundEvents.f_11942_, 1.0F, 1.1F);
				return true;
			}
			case "drain" -> {
				// Reaches 6 blocks.
				LivingEntity t = aim(player, target, 6);
				if (t == null) return noTarget(player);
				// Only players lose chakra (50), but every target gets the two 200-tick effects.
				if (t instanceof Player p) ChakraCapability.get(p).ifPresent(d -> d.addChakra(-50));
				give(t, MobEffects.f_19613_, 200, 1);
				give(t, MobEffects.f_19597_, 200, 1);
				// The user gains 30 chakra whatever the target is, including non-players that lost
				// none.
				if (data != null) data.addChakra(30);
				Effects.line(level, Effects.dust(0x6A4A8A, 1.0F), t.m_20182_().m_82520_(0, 1, 0),
						player.m_20182_().m_82520_(0, 1, 0), 0.3, 1, 0.02);
				return true;
			}
			case "gate" -> {
				CompoundTag tag = held.m_41784_();
				// Sneaking stores the feet position as a packed long plus the dimension id,
				// replacing any earlier gate on this stack.
				if (player.m_6144_()) {
					tag.m_128356_("Gate", player.m_20183_().m_121878_());
					tag.m_128359_("GateDim", level.m_46472_().m_135782_().toString());
					say(player, Lang.tr("message.narutocraft.lore.gate_set", "Gate set here."), ChatFormatting.AQUA);
					return true;
				}
				// A return needs both a stored gate and a dimension string equal to the current
				// one. Otherwise the use falls through to the "no gate" message and fails.
				if (tag.m_128441_("Gate") && tag.m_128461_("GateDim").equals(level.m_46472_().m_135782_().toString())) {
					BlockPos to = BlockPos.m_122022_(tag.m_128454_("Gate"));
					Effects.big(level, ChakraEffectEntity.Kind.PORTAL, pos, 0x2A2A40, 1.6F, 16);
					// The player lands on the stored block, centred in x and z.
					player.m_6021_(to.m_123341_() + 0.5, to.m_123342_(), to.m_123343_() + 0.5);
					Effects.big(level, ChakraEffectEntity.Kind.PORTAL, player.m_20182_(), 0x2A2A40, 1.6F, 16);
					return true;
				}
				say(player, Lang.tr("message.narutocraft.lore.gate_none", "No gate in this world - sneak + use to set one."), ChatFormatting.GRAY);
				return false;
			}
			case "benihisago", "kohaku" -> {
				LivingEntity t = aim(player, target, 16);
				if (t == null) return noTarget(player);
				// Bosses, tailed beasts, players and the invulnerable are never sealed.
				boolean sealImmune = t instanceof ShinobiEntity s && s.isBoss() || t instanceof TailedBeastEntity || t instanceof Player
						|| t.m_20147_() || ChakraEvents.noBounty(t);
				Effects.line(level, Effects.dust(item.color, 1.4F), t.m_20182_().m_82520_(0, 1, 0),
						player.m_20182_().m_82520_(0, 1.4, 0), 0.3, 2, 0.05);
				Effects.big(level, ChakraEffectEntity.Kind.VORTEX, t.m_20182_().m_82520_(0, 1, 0), item.color, 1.8F, 24);
				// Sealing needs a non-immune target at or below 35% of its maximum health. A
				// target with max 40 must be at 14 or less.
				if (!sealImmune && t.m_21223_() <= t.m_21233_() * 0.35F) {
					Effects.burst(level, ModParticles.POOF.get(), t.m_20182_().m_82520_(0, 1, 0), 20, 0.5, 0.05);
					// Enough damage to get past health and absorption, so the seal always finishes them.
					t.m_6469_(JutsuHandler.attackSource(player), t.m_21223_() + t.m_6103_() + 1000);
					say(player, Lang.tr("message.narutocraft.lore.sealed_in", "%s is sealed inside the %s!",
							t.m_5446_(), Component.m_237115_("item.narutocraft." + item.id)), ChatFormatting.GOLD);
				} else {
					// A resisting or immune target takes a flat 12 from a level damage source and
					// a 200-tick effect at amplifier 1. The case still returns true.
					t.m_6469_(level.m_269111_().m_269425_(), 12);
					give(t, MobEffects.f_19613_, 200, 1);
					say(player, Lang.tr("message.narutocraft.lore.resists_seal", "%s resists - weaken them first", t.m_5446_()), ChatFormatting.GRAY);
				}
				Effects.sound(level, pos, SoundEvents.f_11852_, 0.8F, 0.6F);
				return true;
			}
			case "kokinjo" -> {
				LivingEntity t = aim(player, target, 12);
				if (t == null) return noTarget(player);
				// Stuns for 100 ticks.
				stun(t, 100);
				// The deadline is now plus 200 ticks, so sever_soul deals triple damage for the
				// next 10 seconds.
				t.getPersistentData().m_128356_(SOUL_DRAWN, level.m_46467_() + 200);
				// Only players lose 40 chakra.
				if (t instanceof Player p) ChakraCapability.get(p).ifPresent(d -> d.addChakra(-40));
				Effects.line(level, Effects.dust(0xE0C040, 1.2F), player.m_146892_(),
						t.m_20182_().m_82520_(0, 1, 0), 0.25, 2, 0.03);
				Effects.big(level, ChakraEffectEntity.Kind.CAGE, t.m_20182_(), 0xE0C040, 1.4F, 40);
				say(player, Lang.tr("message.narutocraft.lore.soul_drawn",
						"Bind and draw out! %s's word soul is drawn out - sever it with the Shichiseiken",
						t.m_5446_()), ChatFormatting.GOLD);
				return true;
			}
			// An effect key with no case here means the item has no right-click action.
			default -> { return false; }
		}
	}

	/**
	 * Returns false so callers can write `return noTarget(player)` in one step.
	 */
	private static boolean noTarget(ServerPlayer player) {
		say(player, Lang.tr("message.narutocraft.lore.no_target", "No one to use it on - look at someone"), ChatFormatting.GRAY);
		return false;
	}

	/** Launch a thrown tool along the player's aim. */
	private static void fire(ServerPlayer player, ItemStack stack, float yaw, float speed, float damage, boolean drops) {
		// Every tool, whatever its stack, uses the KUNAI entity type. The drops flag goes to the
		// constructor.
		ThrownToolEntity t = new ThrownToolEntity(ModEntities.KUNAI.get(), player, player.m_9236_(), drops);
		// The given stack is attached to the entity, so darts, pebbles and kunai differ only
		// through it.
		t.m_37446_(stack);
		t.setDamage(damage);
		// Fired along the player's pitch, with the yaw offset added to its yaw, at the given speed
		// and 0.4 inaccuracy.
		t.m_37251_(player, player.m_146909_(), player.m_146908_() + yaw, 0, speed, 0.4F);
		player.m_9236_().m_7967_(t);
	}

	// ==================================================================
	//  thrown tools
	// ==================================================================

	/**
	 * A thrown tool or bomb struck something.
	 * Returns the damage to deal; bombs return 0.
	 */
	public static float thrownHit(ThrownToolEntity thrown, LoreItem item,
								  @Nullable LivingEntity owner, @Nullable LivingEntity victim, Vec3 at) {
		// A client-side hit deals nothing.
		if (!(thrown.m_9236_() instanceof ServerLevel level)) return 0;
		// With no owner the victim stands in as the user. If both are null, user is null and every
		// area search in burst is skipped.
		LivingEntity user = owner != null ? owner : victim;
		// Bombs never deal direct damage; their whole effect comes from burst.
		if (item.kind == LoreItem.Kind.BOMB) {
			burst(level, item, user, at);
			return 0;
		}
		// Starts from the item's base damage. Only pierce changes it below: 5 becomes 7.
		float damage = item.damage;
		// These riders need a creature to have been struck; a block hit skips them.
		if (victim != null) switch (item.effect) {
			case "needle" -> give(victim, MobEffects.f_19597_, 60, 1);
			case "poison" -> give(victim, MobEffects.f_19614_, 120, 1);
			case "pierce" -> damage *= 1.4F;
			case "sleep" -> {
				stun(victim, 100);
				give(victim, MobEffects.f_19597_, 120, 5);
				give(victim, MobEffects.f_19610_, 100, 0);
			}
			case "receiver" -> {
				give(victim, MobEffects.f_19597_, 120, 2);
				give(victim, MobEffects.f_19613_, 120, 1);
				give(victim, MobEffects.f_19619_, 200, 0);
			}
			default -> {}
		}
		// This second switch runs with or without a victim, so explosions, caltrops and marks also
		// happen on a block hit.
		switch (item.effect) {
			// A thrown explode tool blasts at 1.6 times item.power. An explode bomb goes through
			// burst and uses a different formula.
			case "explode" -> level.m_254849_(owner, at.f_82479_, at.f_82480_, at.f_82481_,
					1.6F * item.power, Level.ExplosionInteraction.NONE);
			case "caltrop" -> {
				// A cloud of radius 2.5 lasting 400 ticks that applies a 60-tick effect at
				// amplifier 2. It gets an owner only when there is one.
				AreaEffectCloud cloud = new AreaEffectCloud(level, at.f_82479_, at.f_82480_, at.f_82481_);
				cloud.m_19712_(2.5F);
				cloud.m_19734_(400);
				cloud.m_19724_(ParticleTypes.f_123797_);
				cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
				if (owner != null) cloud.m_19718_(owner);
				level.m_7967_(cloud);
			}
			case "ftg" -> {
				// Only player owners get a mark. The impact point is rounded to a block and stored
				// with the current dimension id.
				if (owner instanceof ServerPlayer p) {
					ChakraCapability.get(p).ifPresent(d ->
							d.setThunderGodMark(BlockPos.m_274446_(at), level.m_46472_().m_135782_()));
					say(p, Lang.tr("message.narutocraft.lore.ftg_marked", "Flying Thunder God mark set - sneak + use a Flying Thunder God Kunai to go to it"), ChatFormatting.YELLOW);
				}
			}
			default -> {}
		}
		return damage;
	}

	/** The Flying Thunder God Kunai on use: teleport to the mark. */
	public static boolean thunderGodJump(ServerPlayer player) {
		ChakraData data = ChakraCapability.get(player).orElse(null);
		// Both the mark and its dimension come from the capability; no capability means no mark.
		BlockPos mark = data == null ? null : data.getThunderGodMark();
		net.minecraft.resources.ResourceLocation dim = data == null ? null : data.getThunderGodDimension();
		// A mark in another dimension is treated the same as no mark at all.
		if (mark == null || dim == null || !dim.equals(player.m_9236_().m_46472_().m_135782_())) {
			say(player, Lang.tr("message.narutocraft.lore.ftg_none", "No Flying Thunder God mark in this world - throw a kunai first"), ChatFormatting.GRAY);
			return false;
		}
		ServerLevel level = player.m_284548_();
		// Looks for a landing spot around the marked block's centre, lifted 0.1.
		Vec3 spot = JutsuHandler.safeSpot(level, player,
				new Vec3(mark.m_123341_() + 0.5, mark.m_123342_() + 0.1, mark.m_123343_() + 0.5), 2, 2);
		if (spot == null) {
			say(player, Lang.tr("message.narutocraft.lore.ftg_blocked", "There's no room at the mark to land"), ChatFormatting.GRAY);
			return false;
		}
		// The first burst marks the departure point because it runs before the teleport; the
		// second runs after it, at the arrival point.
		Effects.burst(level, Effects.dust(0xF0E060, 1.4F), player.m_20182_().m_82520_(0, 1, 0), 20, 0.4, 0.1);
		player.m_6021_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
		player.m_183634_();
		Effects.burst(level, Effects.dust(0xF0E060, 1.4F), player.m_20182_().m_82520_(0, 1, 0), 20, 0.4, 0.1);
		Effects.sound(level, player.m_20182_(), SoundEvents.f_11852_, 0.6F, 1.8F);
		return true;
	}

	// ==================================================================
	//  bombs
	// ==================================================================

	private static void smoke(LivingEntity user, ServerLevel level, Vec3 at, double r) {
		// Both particle bursts spread by 0.4 of the radius.
		Effects.burst(level, ParticleTypes.f_123777_, at.m_82520_(0, 1, 0), 60, r * 0.4, 0.02);
		Effects.burst(level, ParticleTypes.f_123755_, at.m_82520_(0, 0.5, 0), 40, r * 0.4, 0.05);
		Effects.sound(level, at, SoundEvents.f_11937_, 1.0F, 0.8F);
		// With no user, the area effects are skipped. Enemies within r get an 80-tick effect, and
		// mobs targeting the user lose that target, matching the "enemies lose you" text.
		if (user != null) for (LivingEntity e : enemies(user, at, r)) {
			give(e, MobEffects.f_19610_, 80, 0);
			if (e instanceof Mob m && m.m_5448_() == user) m.m_6710_(null);
		}
		// The user is affected only within 2r of the centre, because the squared distance is
		// compared with r*r*4. At r = 6 that is 144, or 12 blocks. The effect is applied with both
		// flags false.
		if (user != null && user.m_20238_(at) < r * r * 4)
			user.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 80, 0, false, false));
	}

	private static void burst(ServerLevel level, LoreItem item, @Nullable LivingEntity user, Vec3 at) {
		switch (item.effect) {
			// A smoke bomb is the same smoke screen the smoke_screen use case makes, at radius 6.
			case "smoke" -> smoke(user, level, at, 6);
			// smoke_flash first lays smoke at radius 5, then does everything a plain flash does.
			case "flash", "smoke_flash" -> {
				if (item.effect.equals("smoke_flash")) smoke(user, level, at, 5);
				Effects.big(level, ChakraEffectEntity.Kind.BURST, at, 0xFFFFF0, 4, 8);
				Effects.burst(level, ParticleTypes.f_123747_, at, 2, 0.1, 0.0);
				Effects.sound(level, at, SoundEvents.f_11928_, 1.2F, 1.6F);
				// Enemies within 7 get two 100-tick effects and a 40-tick stun. Without a user,
				// only the visuals and sound happen.
				if (user != null) for (LivingEntity e : enemies(user, at, 7)) {
					give(e, MobEffects.f_19610_, 100, 0);
					give(e, MobEffects.f_19619_, 100, 0);
					stun(e, 40);
				}
			}
			case "tag_explode" -> {
				// The blast comes 30 ticks after the tag lands.
				Effects.burst(level, ParticleTypes.f_123762_, at, 6, 0.1, 0.01);
				Effects.sound(level, at, SoundEvents.f_12512_, 1.0F, 1.2F);
				// The delayed blast uses 2.2 times item.power divided by 1.6, so power 1.6 gives
				// 2.2. The lambda captures user and at from this call.
				Scheduler.later(level, 30, l -> l.m_254849_(user, at.f_82479_, at.f_82480_, at.f_82481_,
						2.2F * item.power / 1.6F, Level.ExplosionInteraction.NONE));
			}
			// 2.0 times item.power divided by 1.6: power 1.6 gives 2.0. A thrown explode tool in
			// thrownHit uses 1.6 times power instead.
			case "explode" -> level.m_254849_(user, at.f_82479_, at.f_82480_, at.f_82481_,
					2.0F * item.power / 1.6F, Level.ExplosionInteraction.NONE);
			case "water_blast" -> {
				// The spot counts as wet when the level check at the landing block passes, or when
				// there is fluid at that block or the one below it.
				boolean wet = level.m_46758_(BlockPos.m_274446_(at))
						|| !level.m_6425_(BlockPos.m_274446_(at)).m_76178_()
						|| !level.m_6425_(BlockPos.m_274446_(at).m_7495_()).m_76178_();
				// Wet gives power 3.5, dry only 1.2.
				level.m_254849_(user, at.f_82479_, at.f_82480_, at.f_82481_,
						wet ? 3.5F : 1.2F, Level.ExplosionInteraction.NONE);
			}
			case "shrapnel" -> {
				Effects.big(level, ChakraEffectEntity.Kind.SHARDS, at, 0x8A8E96, 3, 10);
				Effects.sound(level, at, SoundEvents.f_11913_, 0.8F, 1.4F);
				// Enemies within 4 take 7 times item.power each.
				if (user != null) for (LivingEntity e : enemies(user, at, 4))
					e.m_6469_(JutsuHandler.attackSource(user), 7 * item.power);
			}
			case "ice" -> {
				Effects.big(level, ChakraEffectEntity.Kind.SHARDS, at, 0x9AD8F0, 3.5F, 20);
				Effects.burst(level, Effects.block(Blocks.f_50354_), at, 30, 1.0, 0.2);
				Effects.sound(level, at, SoundEvents.f_11983_, 1.0F, 0.7F);
				if (user != null) for (LivingEntity e : enemies(user, at, 4)) {
					// 8 times item.power damage, then a 100-tick effect at amplifier 2.
					e.m_6469_(JutsuHandler.attackSource(user), 8 * item.power);
					give(e, MobEffects.f_19597_, 100, 2);
					// The max keeps any larger value already set, so the 200 only ever raises it.
					e.m_146917_(Math.max(e.m_146888_(), 200));
				}
			}
			case "pepper" -> {
				Effects.burst(level, Effects.dust(0xD83020, 1.5F), at.m_82520_(0, 1, 0), 40, 1.5, 0.05);
				if (user != null) {
					// Enemies within 5 get two 160-tick effects.
					for (LivingEntity e : enemies(user, at, 5)) {
						give(e, MobEffects.f_19604_, 160, 0);
						give(e, MobEffects.f_19613_, 160, 0);
					}
					// Allies in a 12-block cube around the impact are cleansed, the user included
					// if inside it.
					for (LivingEntity a : allies(user, new AABB(at, at).m_82400_(6))) cleanse(a);
				}
			}
			case "poison_mist" -> {
				// A cloud of radius 3.5 lasting 200 ticks with two effects, 80 and 60 ticks long.
				// It gets an owner when there is a user.
				AreaEffectCloud cloud = new AreaEffectCloud(level, at.f_82479_, at.f_82480_, at.f_82481_);
				cloud.m_19712_(3.5F);
				cloud.m_19734_(200);
				cloud.m_19738_(-0.005F);
				cloud.m_19714_(0xB0D880);
				cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
				cloud.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
				if (user != null) cloud.m_19718_(user);
				level.m_7967_(cloud);
			}
			default -> {}
		}
	}

	// ==================================================================
	//  eaten
	// ==================================================================

	public static void eaten(ServerPlayer player, LoreItem item) {
		// Null without a capability; each chakra change below checks for it.
		ChakraData data = ChakraCapability.get(player).orElse(null);
		ServerLevel level = player.m_284548_();
		switch (item.effect) {
			case "ramen" -> {
				// 40 chakra and a 200-tick effect.
				if (data != null) data.addChakra(40);
				give(player, MobEffects.f_19605_, 200, 0);
			}
			case "dango" -> give(player, MobEffects.f_19596_, 600, 0);
			case "barbecue" -> {
				give(player, MobEffects.f_19600_, 1200, 0);
				// Every eater gets the 1200-tick effect; only Akimichi-clan players also gain 60
				// chakra.
				if (data != null && data.getClan() == Clan.AKIMICHI) data.addChakra(60);
			}
			case "snack" -> {
				// A snack gives just 5 chakra.
				if (data != null) data.addChakra(5);
			}
			case "rations_pill" -> {
				if (data != null) data.addChakra(80);
			}
			case "blood_pill" -> {
				// A one-tick effect at amplifier 1, then a 200-tick one at amplifier 1.
				give(player, MobEffects.f_19601_, 1, 1);
				give(player, MobEffects.f_19605_, 200, 1);
			}
			case "spinach_pill" -> {
				give(player, MobEffects.f_19600_, 1200, 0);
				if (data != null) data.addChakra(50);
			}
			case "curry_pill" -> {
				give(player, MobEffects.f_19600_, 900, 1);
				give(player, MobEffects.f_19596_, 900, 0);
				// Three 900-tick effects at once: amplifiers 1, 0 and 2.
				give(player, MobEffects.f_19612_, 900, 2);
				if (data != null) data.addChakra(100);
			}
			case "chili_pill" -> {
				give(player, MobEffects.f_19600_, 1200, 4);
				give(player, MobEffects.f_19596_, 1200, 2);
				give(player, MobEffects.f_19606_, 1200, 1);
				// Chakra is filled to maximum; the three effects and the wings all last 1200
				// ticks.
				if (data != null) data.setChakra(data.getMaxChakra());
				Effects.big(level, ChakraEffectEntity.Kind.WINGS, player.m_20182_().m_82520_(0, 1, 0),
						0x5AB0F0, 2.2F, 1200);
				player.m_213846_(Lang.tr("message.narutocraft.lore.butterfly", "Butterfly chakra! Every calorie you have is burning - this won't last.").m_130940_(ChatFormatting.AQUA));
				// The crash comes 1200 ticks later, as the effects end. It is skipped if the
				// player has died or the player object has been removed by then.
				Scheduler.later(level, 1200, l -> {
					if (player.m_6084_() && !player.m_213877_()) {
						// The min caps health at 2 without raising a player already below it.
						player.m_21153_(Math.min(player.m_21223_(), 2));
						give(player, MobEffects.f_19613_, 2400, 2);
						give(player, MobEffects.f_19597_, 2400, 1);
						player.m_36324_().m_38705_(0); // spent altogether
					}
				});
			}
			case "antidote" -> {
				player.m_21195_(MobEffects.f_19614_);
				player.m_21195_(MobEffects.f_19615_);
				player.m_21195_(MobEffects.f_19612_);
				player.m_21195_(MobEffects.f_19604_);
			}
			case "ointment" -> give(player, MobEffects.f_19605_, 200, 1);
			case "hero_water" -> {
				if (data != null) data.setChakra(data.getMaxChakra());
				give(player, MobEffects.f_19600_, 1200, 2);
				give(player, MobEffects.f_19596_, 1200, 1);
				Scheduler.later(level, 1200, l -> {
					// The delayed cost applies only if the player is still alive 1200 ticks later.
					if (player.m_6084_()) give(player, MobEffects.f_19615_, 400, 1);
				});
			}
			case "curry_of_life" -> {
				// Health is set to maximum outright, not healed over time.
				player.m_21153_(player.m_21233_());
				give(player, MobEffects.f_19607_, 1200, 0);
				give(player, MobEffects.f_19604_, 100, 0);
			}
			case "mind_awakening" -> {
				give(player, MobEffects.f_19600_, 1200, 2);
				give(player, MobEffects.f_19596_, 1200, 1);
				Scheduler.later(level, 1200, l -> {
					// The same delayed pattern as hero_water, but 600 ticks at amplifier 0.
					if (player.m_6084_()) give(player, MobEffects.f_19615_, 600, 0);
				});
			}
			case "beast_drug" -> {
				give(player, MobEffects.f_19600_, 1200, 1);
				give(player, MobEffects.f_19596_, 1200, 1);
				give(player, MobEffects.f_19605_, 1200, 1);
				// Three 1200-tick effects at amplifier 1 plus a visual pillar.
				Effects.big(level, ChakraEffectEntity.Kind.PILLAR, player.m_20182_(), 0xE86A1A, 1.6F, 20);
			}
			case "flower_heal" -> {
				give(player, MobEffects.f_19601_, 1, 1);
				give(player, MobEffects.f_19605_, 300, 1);
			}
			case "eye_medicine" -> {
				player.m_21195_(MobEffects.f_19610_);
				// Removes two effects, then gives a 1200-tick one.
				player.m_21195_(MobEffects.f_216964_);
				give(player, MobEffects.f_19611_, 1200, 0);
			}
			case "mould" -> {
				give(player, MobEffects.f_19612_, 600, 1);
				give(player, MobEffects.f_19614_, 100, 0);
			}
			case "drink_poison" -> {
				// Sets the count to 10 and overwrites any blows left, rather than adding to them.
				player.getPersistentData().m_128405_("narutocraft_poison_coat", 10);
				player.m_213846_(Lang.tr("message.narutocraft.lore.poison_coat", "You coat your weapons - your next 10 blows poison.").m_130940_(ChatFormatting.DARK_GREEN));
			}
			default -> {}
		}
	}

	// ==================================================================
	//  used on someone (genjutsu pills)
	// ==================================================================

	public static boolean feedGenjutsuPill(ServerPlayer player, LivingEntity target) {
		// Stuns for 120 ticks and adds two effects. It returns true unconditionally.
		stun(target, 120);
		give(target, MobEffects.f_19604_, 200, 0);
		give(target, MobEffects.f_19597_, 140, 5);
		Effects.big(player.m_284548_(), ChakraEffectEntity.Kind.RIPPLE_EYE,
				target.m_20182_().m_82520_(0, 2, 0), 0x9A6AC8, 1.4F, 30);
		return true;
	}

	// ==================================================================
	//  puppets
	// ==================================================================

	/** Summon puppets that fight beside you for 30 seconds. */
	public static boolean summonPuppet(ServerPlayer player, LoreItem item) {
		ServerLevel level = player.m_284548_();
		// Looked up once, so every puppet in this call gets the same target, or none when null.
		LivingEntity aimAt = JutsuHandler.lookTarget(level, player, 24);
		// max(1, count) means a count of 0 or less still summons one puppet.
		for (int i = 0; i < Math.max(1, item.count); i++) {
			ShadowCloneEntity puppet = ModEntities.SHADOW_CLONE.get().m_20615_(level);
			// A failed creation skips that puppet. The sound still plays and the method still
			// returns true.
			if (puppet == null) continue;
			// Puppets are spread evenly on a 2-block circle, rotated by the player's yaw in
			// radians. A count of 4 puts them 90 degrees apart.
			double angle = Math.PI * 2 * i / Math.max(1, item.count) + player.m_146908_() * Math.PI / 180;
			Vec3 spot = JutsuHandler.findFreeSpot(level, puppet,
					player.m_20182_().m_82520_(Math.cos(angle) * 2, 0, Math.sin(angle) * 2));
			// With no free spot, the puppet spawns on the player.
			if (spot == null) spot = player.m_20182_();
			puppet.m_7678_(spot.f_82479_, spot.f_82480_, spot.f_82481_, player.m_146908_(), 0);
			// 600 ticks is the 30 seconds the description promises, scaled by the item's power.
			puppet.setup(player, item.skin, 600, item.power);
			if (aimAt != null) puppet.m_6710_(aimAt);
			level.m_7967_(puppet);
			Effects.burst(level, ModParticles.POOF.get(), spot.m_82520_(0, 1, 0), 14, 0.4, 0.03);
			Effects.line(level, Effects.dust(0x9AD8F8, 0.5F), player.m_20182_().m_82520_(0, 1.2, 0),
					spot.m_82520_(0, 1.4, 0), 0.4, 1, 0);
		}
		Effects.sound(level, player.m_20182_(), SoundEvents.f_11672_, 1.0F, 0.8F);
		return true;
	}

	// ==================================================================
	//  read
	// ==================================================================

	public static boolean read(ServerPlayer player, LoreItem item) {
		// Bonuses apply once a day; the day of the last read is kept in persistent data.
		long day = player.m_9236_().m_46468_() / 24000L;
		// One key per item id, so each book has its own daily limit.
		String key = "narutocraft_read_" + item.id;
		// The stored value is day + 1, so a missing key (0) never matches and the first read
		// always counts as not yet read today. Daytime 50000 is day 2 and stores 3.
		boolean readToday = player.getPersistentData().m_128454_(key) == day + 1;
		// The name and lore line print on every read, bonus or not.
		player.m_213846_(Component.m_237115_("item.narutocraft." + item.id).m_130940_(ChatFormatting.GOLD)
				.m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.DARK_GRAY))
				.m_7220_(item.loreComponent().m_130940_(ChatFormatting.GRAY)));
		switch (item.effect) {
			case "icha_icha" -> {
				player.m_5661_(Lang.tr("message.narutocraft.lore.icha_icha", "You read a chapter. You can't put it down. (Kakashi would approve.)").m_130940_(ChatFormatting.LIGHT_PURPLE), true);
				// This bonus has no daily check and applies on every read.
				give(player, MobEffects.f_19621_, 1200, 0);
			}
			case "gutsy_shinobi" -> {
				player.m_213846_(Lang.tr("message.narutocraft.lore.gutsy", "Its hero never gives up and never goes back on his word. Neither will you.").m_130940_(ChatFormatting.YELLOW));
				// 6000 ticks, or 5 minutes, at most once a day.
				if (!readToday) give(player, MobEffects.f_19600_, 6000, 0);
			}
			case "medical_book" -> {
				if (!readToday) {
					// One antidote per day.
					player.m_150109_().m_36054_(stackOf(LoreItem.ANTIDOTE, 1));
					player.m_213846_(Lang.tr("message.narutocraft.lore.brewed", "Following the encyclopaedia, you brew an antidote.").m_130940_(ChatFormatting.GREEN));
				}
			}
			default -> {}
		}
		// Written after the switch for every read, so readToday above always reflects earlier
		// reads, never this one.
		player.getPersistentData().m_128356_(key, day + 1);
		return true;
	}

	// ==================================================================
	//  charms
	// ==================================================================

	/** Passive effects of a held charm; short timers are re-applied on each call. */
	public static void charmTick(ServerPlayer player, LoreItem item) {
		// Null without a capability; the chakra charms check for it.
		ChakraData data = ChakraCapability.get(player).orElse(null);
		switch (item.effect) {
			case "necklace" -> {
				// Short effects with both flags false, renewed on each call.
				player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0, false, false));
				// Tailed beasts within 16 of the player's box also get a 40-tick effect at
				// amplifier 1.
				for (TailedBeastEntity b : player.m_9236_().m_45976_(TailedBeastEntity.class,
						player.m_20191_().m_82400_(16)))
					b.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false)); // calmed, not mastered
			}
			case "dojutsu_glasses" -> {
				// The user's effect lasts 260 ticks, while the enemies within 24 get 40-tick ones.
				player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
				for (LivingEntity e : enemies(player, player.m_20182_(), 24))
					e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false));
			}
			case "braces" -> player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 0, false, false));
			case "crystal" -> player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0, false, false));
			case "vessel" -> {
				// +3 chakra per call, so the real rate depends on how often the caller ticks
				// charms. ring gives +1 the same way.
				if (data != null) data.addChakra(3);
			}
			case "gelel" -> {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 1, false, false));
				// Two self effects: 40 ticks at amplifier 1 and 60 ticks at amplifier 0.
				player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
			}
			case "kiseki" -> player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 40, 0, false, false));
			case "ring" -> {
				if (data != null) data.addChakra(1);
			}
			case "spirit_orbs" -> player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0, false, false));
			case "artificial_sharingan" -> {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0, false, false));
				// Invisibility doesn't beat it.
				for (LivingEntity e : enemies(player, player.m_20182_(), 16))
					if (e.m_20145_()) e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false));
			}
			case "absorb_eye" -> {
				// The ABSORB buff is set to 30 ticks on each call while sneaking and lapses soon
				// after the player stops.
				if (player.m_6144_()) JutsuHandler.buff(player, Buff.ABSORB, 30); // sneak to engage
			}
			case "will_of_fire" -> {
				for (LivingEntity a : allies(player, 16)) {
					// Unlike other ally loops, this one leaves the wearer out.
					if (a == player) continue;
					a.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0, false, false));
				}
			}
			case "curse_mask" -> {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 1, false, false));
				// One damage whenever the player's tick count is a multiple of 100. Called every
				// tick, that is one damage each 5 seconds; called less often, those ticks can be
				// missed.
				if (player.f_19797_ % 100 == 0) player.m_6469_(player.m_269291_().m_269251_(), 1); // fed by your life
			}
			default -> {}
		}
	}
}
