/*
 * Keeps each player's mission offers in two in-memory maps keyed by player UUID, with the list in
 * one and the day it was built for in the other. offers rebuilds three fresh missions whenever the
 * current day index differs from the stored one. open sends those offers to the client along with
 * a flag for whether a mission is already active. accept takes an index into that same list, moves
 * the mission into the player's data, and re-sends the board.
 */
package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.network.MissionBoardPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * The Mission Board: per-player offers, kept in memory, that regenerate once
 * per in-game day. A mission can only be accepted while none is active.
 */
public final class MissionBoard {
	private static final Map<UUID, List<Mission>> OFFERS = new HashMap<>();
	private static final Map<UUID, Long> DAY = new HashMap<>();

	private MissionBoard() {}

	private static List<Mission> offers(ServerPlayer player, ChakraData data) {
		// Day time divided by 24000 ticks gives the day index; for example, 50000 gives day 2.
		long day = player.m_9236_().m_46468_() / 24000L;
		// A missing day entry defaults to -1, which never equals a real day, so a first visit
		// always builds a list.
		if (!OFFERS.containsKey(player.m_20148_()) || DAY.getOrDefault(player.m_20148_(), -1L) != day) {
			List<Mission> list = new ArrayList<>();
			for (int i = 0; i < 3; i++) list.add(NpcInteractions.generate(player, data, "Mission Board"));
			OFFERS.put(player.m_20148_(), list);
			DAY.put(player.m_20148_(), day);
		}
		return OFFERS.get(player.m_20148_());
	}

	public static void open(ServerPlayer player, ChakraData data) {
		List<MissionBoardPacket.Entry> entries = new ArrayList<>();
		for (Mission m : offers(player, data)) {
			entries.add(new MissionBoardPacket.Entry(m.statusComponent(), m.rewardXp(), m.rewardRyo()));
		}
		ModNetwork.sendToPlayer(player, new MissionBoardPacket(entries, data.getMission() != null));
	}

	public static void accept(ServerPlayer player, ChakraData data, int index) {
		// The list is read directly rather than rebuilt, so the index refers to the list that open
		// last sent.
		List<Mission> list = OFFERS.get(player.m_20148_());
		if (list == null || index < 0 || index >= list.size() || data.getMission() != null) return;
		// Removing the mission shifts every later offer down by one, and the accepted mission
		// stays off the board until the next day's rebuild.
		Mission m = list.remove(index);
		data.setMission(m);
		player.m_213846_(Lang.tr("message.narutocraft.mission_accepted", "Mission accepted: %s", m.descriptionComponent())
				.m_130940_(ChatFormatting.GOLD));
		player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.UI_MISSION_ACCEPT.get(),
				SoundSource.PLAYERS, 0.8f, 1.0f);
		// Re-sending the board shows the shortened list and the now-active mission flag.
		open(player, data); // refresh the menu
	}
}
