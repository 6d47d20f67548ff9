/*
 * Stores one generated mission: its kind, a target string with a type prefix, the required count,
 * a rank letter, who gave it, and the progress made so far. Reward amounts and the localized
 * status text are both worked out from these fields. save and load write and read the same seven
 * tag keys, so a mission written by one comes back intact through the other.
 */
package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Lang;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * A generated NPC mission. The three templates are hunt, defeat and gather.
 * Rewards scale with rank.
 */
public class Mission {
	public enum Kind { HUNT, DEFEAT, GATHER }

	public final Kind kind;
	/** Prefixed target: "item:", "entity:", "profile:" or "faction:". */
	public final String target;
	public final String description;
	public final int needed;
	public final char rank;
	public final String giver;
	/**
	 * This is the only mutable field; progress may go past needed, and the status line clamps it
	 * when shown.
	 */
	public int progress;

	public Mission(Kind kind, String target, String description, int needed, char rank, String giver, int progress) {
		this.kind = kind;
		this.target = target;
		this.description = description;
		this.needed = needed;
		this.rank = rank;
		this.giver = giver;
		this.progress = progress;
	}

	/**
	 * A mission with needed 0, for example one loaded from a tag with no Needed key, counts as
	 * complete right away.
	 */
	public boolean isComplete() { return progress >= needed; }

	public int rewardXp() {
		// Any rank letter other than A–D falls to the default branch, which gives the largest
		// reward; the same holds for the ryo and emerald tables below.
		return switch (rank) {
			case 'A' -> 520;
			case 'B' -> 220;
			case 'C' -> 90;
			case 'D' -> 40;
			default -> 1200;
		};
	}

	public long rewardRyo() {
		return switch (rank) {
			case 'A' -> 6000;
			case 'B' -> 2500;
			case 'C' -> 800;
			case 'D' -> 300;
			default -> 15000;
		};
	}

	public int rewardEmeralds() {
		return switch (rank) {
			case 'A' -> 14;
			case 'B' -> 8;
			case 'C' -> 4;
			case 'D' -> 2;
			default -> 24;
		};
	}

	/** Plain-text form of the status line. */
	public String statusLine() {
		return statusComponent().getString();
	}

	/** Localized description of the mission target. */
	public MutableComponent descriptionComponent() {
		// The first 5 characters are "item:", so substring(5) leaves only the registry id.
		if (target.startsWith("item:")) {
			Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(target.substring(5)));
			return Lang.tr("mission.narutocraft.gather", "Bring supplies: %s", item.m_41466_());
		}
		// These exact profile and faction targets are checked before the generic entity prefix, so
		// each gets its own wording.
		if (target.equals("profile:rogue_ninja")) return Lang.tr("mission.narutocraft.rogue_ninja", "Drive off rogue ninja");
		if (target.equals("profile:white_zetsu")) return Lang.tr("mission.narutocraft.white_zetsu", "Clear out White Zetsu");
		if (target.equals("faction:AKATSUKI")) return Lang.tr("mission.narutocraft.akatsuki", "Strike at the Akatsuki");
		if (target.startsWith("entity:")) {
			Optional<EntityType<?>> type = BuiltInRegistries.f_256780_.m_6612_(ResourceLocation.m_135820_(target.substring(7)));
			if (type.isPresent()) {
				// Whether a beast is subdued or an enemy is defeated is read from the stored plain
				// description, not from the kind.
				boolean beast = description.startsWith("Subdue");
				return beast ? Lang.tr("mission.narutocraft.subdue", "Subdue %s", type.get().m_20676_())
						: Lang.tr("mission.narutocraft.defeat", "Defeat %s", type.get().m_20676_());
			}
		}
		// Used when no branch matched, including an entity id the registry does not resolve.
		return Component.m_237113_(description);
	}

	public MutableComponent statusComponent() {
		// Progress is clamped to needed, so 5 of a needed 3 shows as (3/3).
		return Lang.tr("mission.narutocraft.status", "%s-rank: %s (%s/%s)",
				String.valueOf(rank), descriptionComponent(), Math.min(progress, needed), needed);
	}

	// ------------------------------------------------------------------
	// persistence
	// ------------------------------------------------------------------

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Kind", kind.name());
		tag.m_128359_("Target", target);
		tag.m_128359_("Desc", description);
		tag.m_128405_("Needed", needed);
		// The rank char is stored as a one-letter string.
		tag.m_128359_("Rank", String.valueOf(rank));
		tag.m_128359_("Giver", giver);
		tag.m_128405_("Progress", progress);
		return tag;
	}

	public static Mission load(CompoundTag tag) {
		try {
			return new Mission(
					Kind.valueOf(tag.m_128461_("Kind")),
					tag.m_128461_("Target"), tag.m_128461_("Desc"),
					tag.m_128451_("Needed"),
					tag.m_128461_("Rank").isEmpty() ? 'D' : tag.m_128461_("Rank").charAt(0),
					tag.m_128461_("Giver"), tag.m_128451_("Progress"));
		} catch (IllegalArgumentException e) {
			return null; // unknown kind: drop it
		}
	}
}
