/*
 * Builds and holds the mod's fixed set of quests, keyed by id in a LinkedHashMap so listings
 * follow registration order. The public get and all calls run bootstrap first, which fills the map
 * once by calling five builder groups in turn: the eight-step Inner Gates chain, the two mode
 * quests, the summoning contracts, the villagers' side and bounty quests, and one generated
 * training quest per eligible jutsu. Each group assembles a Quest through Quest.builder with
 * requirements, an already-done check, objectives, rewards and an unlock action that changes the
 * player's ChakraData, then hands it to register. Generated jutsu quests use groundwork to pick a
 * prerequisite technique and trainingText to write their description.
 */
package com.drasano.narutocraft.quest;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Registry of the built-in quests, built lazily on first access.
 */
public final class Quests {
    /**
     * Insertion-ordered, so all() lists quests in the order the builder methods register them.
     * Re-registering an existing id replaces the quest but keeps its original position, because
     * LinkedHashMap ordering ignores re-insertion.
     */
    private static final Map<String, Quest> BY_ID = new LinkedHashMap<>();
    /**
     * Guards bootstrap so the built-in quests are created at most once per run; it is only read
     * and written inside the synchronized bootstrap.
     */
    private static boolean loaded;

    private Quests() {
    }

    /**
     * Does not call bootstrap itself, so a quest registered before the first get or all lands
     * ahead of the built-ins. A built-in with the same id would then overwrite it. Returns its
     * argument so a call can be chained or assigned.
     */
    public static Quest register(Quest quest) {
        BY_ID.put(quest.id, quest);
        return quest;
    }

    @Nullable
    public static Quest get(String id) {
        // Loads the built-ins on first use; an unknown id yields null rather than an exception.
        bootstrap();
        return BY_ID.get(id);
    }

    public static List<Quest> all() {
        bootstrap();
        // Copies the values into a new list before wrapping it, so callers get a read-only
        // snapshot that later register calls do not change.
        return Collections.unmodifiableList(new ArrayList<>(BY_ID.values()));
    }

    private static synchronized void bootstrap() {
        if (loaded) {
            return;
        }
        // The flag is set before any builder runs, so a nested call on the same thread re-enters
        // the reentrant lock and returns at once instead of registering everything a second time.
        loaded = true;
        // Order here is registration order, which sets the order of all(): gates, then modes,
        // contracts, side quests and jutsu training.
        eightGates();
        modes();
        contracts();
        sideQuests();
        jutsuTraining();
    }

    /**
     * The arrays names, ranks, lore, ryo and the list steps are all indexed by gate minus one and
     * each holds eight entries, matching the hard-coded loop bound below. Adding a gate means
     * extending every one of them together.
     */
    private static void eightGates() {
        String[] names = {"Gate of Opening", "Gate of Healing", "Gate of Life", "Gate of Pain",
            "Gate of Limit", "Gate of View", "Gate of Wonder", "Gate of Death"};
        NinjaRank[] ranks = {NinjaRank.GENIN, NinjaRank.GENIN, NinjaRank.CHUNIN, NinjaRank.CHUNIN,
            NinjaRank.JONIN, NinjaRank.JONIN, NinjaRank.KAGE, NinjaRank.KAGE};
        String[] lore = {
            "No ninjutsu, no genjutsu: only hard work. Guy-sensei wants to see your fists and your legs before he shows you how to release the first limiter on your body.",
            "The second gate restores your stamina while it's open. Learn to hold the first one open in a real fight without collapsing.",
            "The Gate of Life turns your skin red with the strain. Prove you can fight through a pack of shinobi with two gates open - then show Guy the Primary Lotus.",
            "Every muscle screams at the fourth gate. Face ninja of Jonin strength with three gates open and keep going.",
            "The Gate of Limit is where Lee's Reverse Lotus begins. Beat named shinobi with four gates open, and master the Reverse Lotus.",
            "At the sixth gate, the lake water around you parts. Strike with the Morning Peacock until your fists burn, and beat strong ninja with five gates open.",
            "The Gate of Wonder leaves a blue sweat of chakra. Only a Kage-level fighter can use the Daytime Tiger - and you'll need it against the Akatsuki.",
            "The Gate of Death burns away your life itself. Guy opened it once, against Madara. Prove you could do the same: bring down a tailed beast or a legendary villain with seven gates open. Opening it in battle leaves you at death's door."};

        // objectives per gate
        List<List<Objective>> steps = List.of(
            List.of(Objective.melee(300, "Land %s bare-handed hits"),
                Objective.sprint(3000, "Run %s blocks of laps"),
                Objective.stat(NinjaStat.TAIJUTSU, 5)),
            List.of(Objective.modeTime(Mode.EIGHT_GATES, 120, "Keep the gates open for %s seconds"),
                Objective.melee(400, "Land %s bare-handed hits").whileGates(1),
                Objective.stat(NinjaStat.TAIJUTSU, 7)),
            List.of(Objective.kill("shinobi", 10, "Defeat %s shinobi").whileGates(2),
                Objective.cast(Jutsu.PRIMARY_LOTUS, 3),
                Objective.stat(NinjaStat.STAMINA, 8)),
            List.of(Objective.kill("strong:8", 3, "Defeat %s Jonin-level ninja").whileGates(3),
                Objective.modeTime(Mode.EIGHT_GATES, 180, "Keep the gates open for %s seconds"),
                Objective.stat(NinjaStat.TAIJUTSU, 12)),
            List.of(Objective.kill("named", 3, "Defeat %s named shinobi").whileGates(4),
                Objective.cast(Jutsu.REVERSE_LOTUS, 3),
                Objective.stat(NinjaStat.STAMINA, 15)),
            List.of(Objective.cast(Jutsu.MORNING_PEACOCK, 5),
                Objective.kill("strong:12", 3, "Defeat %s Kage-level ninja").whileGates(5),
                Objective.stat(NinjaStat.TAIJUTSU, 16)),
            List.of(Objective.cast(Jutsu.DAYTIME_TIGER, 3),
                Objective.kill("faction:AKATSUKI", 2, "Defeat %s Akatsuki members").whileGates(6),
                Objective.stat(NinjaStat.TAIJUTSU, 20)),
            List.of(Objective.kill("legend", 1, "Defeat a tailed beast or a legendary villain").whileGates(7),
                Objective.cast(Jutsu.EVENING_ELEPHANT, 3),
                Objective.stat(NinjaStat.TAIJUTSU, 25),
                Objective.stat(NinjaStat.STAMINA, 25)));
        // Ryo reward per gate, by index; gate 1 pays 1500 and gate 8 pays 80000.
        long[] ryo = {1500, 2500, 5000, 8000, 15000, 25000, 40000, 80000};

        for (int i = 0; i < 8; i++) {
            // Declared inside the loop so each unlock and item lambda captures its own gate number
            // rather than a shared counter.
            int gate = i + 1;
            // Every gate requires the Lee clan. XP grows with the square of the gate number, so
            // gate 3 gives 150 * 3 * 3 = 1350 and gate 8 gives 9600. The unlock action passes the
            // gate number to unlockGates on the player's progress.
            Quest.Builder b = Quest.builder("gates_" + gate, Quest.Category.GATES)
                .title(gate + ". " + names[i]).description(lore[i])
                .giver("might_guy").rank(ranks[i])
                .requires(d -> d.getClan() == Clan.LEE,
                    "Only those who live by hard work (the Lee clan) can open the Inner Gates")
                .ryo(ryo[i]).xp(150 * gate * gate)
                .unlock("Opens the " + names[i], (player, data) -> data.progress().unlockGates(gate));
            // Chains the gates: gates_2 names gates_1 as its predecessor, and so on up to gates_8.
            // Gate 1 has no predecessor.
            if (gate > 1) {
                b.after("gates_" + (gate - 1));
            }
            if (gate == 4 || gate == 8) { // chakra pills at the fourth and eighth gates
                // The supplier creates a fresh stack on each call and looks up the registered item
                // only when it runs. Gate 4 gives 4 pills and gate 8 gives 8.
                b.item(() -> new ItemStack(ModItems.CHAKRA_PILL.get(), gate == 8 ? 8 : 4));
            }
            // Adds this gate's objectives in list order after the rewards, which the builder
            // accepts in any sequence.
            steps.get(i).forEach(b::objective);
            register(b.build());
        }
    }

    /**
     * Sage Mode has no entry requirement, while Baryon Mode is gated on the bound tailed beast.
     * Each one's already-done check reads the same state that its unlock action sets.
     */
    private static void modes() {
        // Already counted as done once the progress reports sage training, which is exactly what
        // the unlock action sets, so finishing it once keeps it complete.
        register(Quest.builder("sage_mode", Quest.Category.MODES)
            .title("Sage Mode").rank(NinjaRank.JONIN)
            .description("Natural energy fills the world, but drawing it in means becoming as still as a stone frog - move, and you lose it; take in too much, and you turn into one. Climb to Mount Myoboku, where the toad sages teach, and learn to gather it.")
            .alreadyDone(d -> d.progress().isSageTrained())
            .objective(Objective.visit("mount_myoboku", "Find Mount Myoboku"))
            .objective(Objective.meditate("mount_myoboku", 120,
                "Gather natural energy at Mount Myoboku: sneak perfectly still for %s seconds"))
            .objective(Objective.stat(NinjaStat.CHAKRA_CONTROL, 15))
            .objective(Objective.kill("any", 15, "Fight with your new senses: defeat %s enemies"))
            .ryo(20000).xp(2000)
            .unlock("Unlocks Sage Mode", (player, data) -> data.setSageTrained(true))
            .build());

        // The requirement also passes when Baryon Mode is already learned, so a player who learned
        // it some other way still meets the requirement and is reported as already done instead of
        // being locked out.
        register(Quest.builder("baryon_mode", Quest.Category.MODES)
            .title("Baryon Mode").rank(NinjaRank.KAGE)
            .requires(d -> d.getBeast() == TailedBeast.KURAMA || d.hasLearned(Jutsu.BARYON_MODE),
                "Only Kurama's jinchuriki can learn this")
            .description("Kurama knows a technique that fuses your chakra with his like two atoms "
                + "becoming one: power beyond any Otsutsuki, draining the life of everyone you strike. "
                + "But it burns both your lives - and when it ends, Kurama dies. Earn his trust "
                + "first: fight as one, then meet him inside the seal.")
            .alreadyDone(d -> d.hasLearned(Jutsu.BARYON_MODE))
            .objective(Objective.modeTime(Mode.BEAST_CLOAK, 600,
                "Fight as one with Kurama: %s seconds in the Tailed Beast Cloak"))
            .objective(Objective.kill("legend", 2, "Defeat %s tailed beasts or legendary villains together"))
            .objective(Objective.stat(NinjaStat.CHAKRA_CONTROL, 20))
            .objective(Objective.meditate("any", 60, "Meet Kurama inside the seal: meditate for %s seconds"))
            .xp(5000)
            .unlock("Learn Baryon Mode (using it will kill Kurama)", (player, data) -> {
                // Learning alone is not enough to use it at once; selecting it makes it the active
                // jutsu right after the reward.
                data.learn(Jutsu.BARYON_MODE);
                data.setSelected(Jutsu.BARYON_MODE);
            })
            .build());
    }

    /**
     * The first three contracts pass an always-true predicate with null text, so no clan check is
     * added. Monkey needs the Sarutobi clan and Hawk needs the Uchiha clan.
     */
    private static void contracts() {
        contract(Contract.TOAD, "toad_contract", "Toad Contract", NinjaRank.CHUNIN,
            d -> true, null,
            "The toads of Mount Myoboku keep the scroll Jiraiya and Minato signed. Climb the "
                + "mountain, prove yourself to the toads, and write your name in blood. Gamakichi "
                + "will answer you at first - Gamabunta, the Chief Toad, once you're a Jonin.",
            Objective.visit("mount_myoboku", "Climb Mount Myoboku"),
            Objective.kill("any", 10, "Prove yourself: defeat %s enemies"),
            Objective.stat(NinjaStat.CHAKRA_CONTROL, 6));

        contract(Contract.SNAKE, "snake_contract", "Snake Contract", NinjaRank.CHUNIN,
            d -> true, null,
            "Ryuchi Cave is the snakes' lair, where Orochimaru learned their secrets. The snakes "
                + "respect only strength: Aoda serves the worthy, and Manda answers only a Jonin - "
                + "and wants a sacrifice for it.",
            Objective.visit("ryuchi_cave", "Find Ryuchi Cave"),
            Objective.kill("shinobi", 15, "Show the snakes your strength: defeat %s shinobi"),
            Objective.stat(NinjaStat.NINJUTSU, 8));

        contract(Contract.SLUG, "slug_contract", "Slug Contract", NinjaRank.CHUNIN,
            d -> true, null,
            "Shikkotsu Forest is home to Katsuyu, the great slug of Tsunade's line. She heals "
                + "those she fights beside. Learn the calm she asks of her summoners.",
            Objective.visit("shikkotsu_forest", "Reach Shikkotsu Forest"),
            Objective.meditate("shikkotsu_forest", 45, "Learn Katsuyu's calm: meditate in the forest for %s seconds"),
            Objective.stat(NinjaStat.CHAKRA_CONTROL, 8));

        // The only contract that asks for two stat objectives and no location visit.
        contract(Contract.MONKEY, "monkey_contract", "Monkey Contract", NinjaRank.CHUNIN,
            d -> d.getClan() == Clan.SARUTOBI, "Only the Sarutobi clan holds the Monkey King's contract",
            "Enma, King of the Monkeys, served the Third Hokage and becomes the Adamantine Staff "
                + "in battle. The Sarutobi contract passes from one generation to the next - show "
                + "Enma you're worthy of it.",
            Objective.kill("shinobi", 12, "Fight beside the clan: defeat %s shinobi"),
            Objective.stat(NinjaStat.TAIJUTSU, 8), Objective.stat(NinjaStat.NINJUTSU, 8));

        // Ranked Jonin, while the other four contracts are Chunin.
        contract(Contract.HAWK, "hawk_contract", "Hawk Contract", NinjaRank.JONIN,
            d -> d.getClan() == Clan.UCHIHA, "The hawks answer an Uchiha",
            "Garuda, the great hawk, carried Sasuke away from the collapsing hideout. Hawks answer "
                + "the Uchiha who has proven sharp enough to deserve their wings.",
            Objective.kill("named", 3, "Defeat %s named shinobi"),
            Objective.stat(NinjaStat.NINJUTSU, 12),
            Objective.modeTime(Mode.SHARINGAN, 120, "Watch with the Sharingan for %s seconds"));
    }

    /** Contract quest: ends in signing the contract and learning the Summoning Jutsu. */
    private static void contract(Contract contract, String id, String title, NinjaRank rank,
                                 Predicate<ChakraData> who, @Nullable String whoText,
                                 String description, Objective... steps) {
        // Every contract quest pays 3000 ryo and 800 XP and has the same two rules. The player
        // must be able to mold the Summoning Jutsu, and only one contract can ever be signed: the
        // check passes when no contract is held or when the held one is this one. In the second
        // case the already-done check also passes, so it shows as complete rather than blocked.
        Quest.Builder b = Quest.builder(id, Quest.Category.CONTRACTS)
            .title(title).rank(rank).description(description)
            .requires(d -> Jutsu.SUMMONING.moldableBy(d), "Taijutsu users can't summon")
            .requires(d -> d.progress().contract() == null || d.progress().contract() == contract,
                "You've already signed a summoning contract")
            .alreadyDone(d -> d.progress().contract() == contract)
            .ryo(3000).xp(800)
            .unlock("Sign the " + contract.displayName + " contract and learn the Summoning Jutsu",
                (player, data) -> {
                    data.progress().setContract(contract);
                    data.learn(Jutsu.SUMMONING);
                    data.setSelected(Jutsu.SUMMONING);
                });
        // The clan predicate is applied only when text accompanies it. With null text the
        // predicate is dropped, even if it is not trivial.
        if (whoText != null) {
            b.requires(who, whoText);
        }
        // Objectives are added in the order the caller listed them.
        for (Objective o : steps) {
            b.objective(o);
        }
        register(b.build());
    }

    // ------------------------------------------------------------------
    // Side quests — villagers' odd requests (the bells test, Tora, etc.)
    // ------------------------------------------------------------------

    private static Quest.Builder side(String id, String title, String giver, NinjaRank rank, String description) {
        // Shared setup for villager requests: side category plus a named giver. Callers still add
        // objectives and rewards and must call build.
        return Quest.builder(id, Quest.Category.SIDE).title(title).giver(giver).rank(rank).description(description);
    }

    /**
     * Thin wrapper so the side quests' item suppliers read uniformly.
     */
    private static ItemStack stack(ItemLike item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * Deliver objectives name items by namespaced id strings, while item rewards are built from
     * ItemLike suppliers, so the two refer to items in different ways. Each supplier runs
     * ItemStack construction anew when invoked.
     */
    private static void sideQuests() {
        register(side("academy_review", "Academy Review", "iruka_umino", NinjaRank.ACADEMY,
                "Iruka-sensei wants to see that the basics stuck: mold your chakra, and spar until it's second nature.")
            .objective(Objective.castAny(10, "Use any jutsu %s times"))
            .objective(Objective.melee(50, "Land %s bare-handed hits"))
            .ryo(300).xp(60)
            .item(() -> stack(ModItems.KUNAI.get(), 16))
            .build());

        // Has no item reward; only ryo and XP.
        register(side("lost_cat_tora", "Catch Tora", "iruka_umino", NinjaRank.ACADEMY,
                "The Fire Daimyo's wife has lost her cat Tora again - the most dreaded D-rank "
                    + "mission of all. Chase it down (it was last seen running laps around the "
                    + "village) and bring back the fish it stole.")
            .objective(Objective.sprint(800, "Chase Tora around the village: run %s blocks"))
            .objective(Objective.deliver("minecraft:cod", 3, "Bring back %s stolen fish"))
            .ryo(500).xp(80)
            .build());

        register(side("ichiraku_supplies", "Ichiraku Supplies", "ramen_chef", NinjaRank.ACADEMY,
                "The ramen stall's running low. Bring the chef what he needs for tomorrow's broth, "
                    + "and the first bowl is on the house.")
            .objective(Objective.deliver("minecraft:wheat", 16, "Bring %s wheat for the noodles"))
            .objective(Objective.deliver("minecraft:porkchop", 6, "Bring %s pork for the broth"))
            .ryo(600).xp(60)
            .item(() -> stack(Items.f_42699_, 3))
            .build());

        // The first side quest above Academy rank, and one of several that hand out chakra pills.
        register(side("herbs_for_shizune", "Herbs for the Hospital", "shizune", NinjaRank.GENIN,
                "The hospital's medicine stores are thin after the last attack. Shizune needs "
                    + "medicinal herbs - and someone brave enough to fetch them from outside the walls.")
            .objective(Objective.deliver("minecraft:sweet_berries", 12, "Gather %s medicinal berries"))
            .objective(Objective.deliver("minecraft:glow_berries", 4, "Find %s glowing cave herbs"))
            .ryo(900).xp(120)
            .item(() -> stack(ModItems.CHAKRA_PILL.get(), 3))
            .build());

        register(side("kakashis_bells", "The Bell Test", "kakashi_hatake", NinjaRank.GENIN,
                "\"Take these bells from me before noon.\" Kakashi's famous test isn't about "
                    + "strength - it's about never giving up. Show him you can keep fighting.")
            .objective(Objective.melee(150, "Land %s bare-handed hits"))
            .objective(Objective.castAny(15, "Use any jutsu %s times"))
            .objective(Objective.kill("shinobi", 5, "Defeat %s shinobi"))
            .ryo(1500).xp(250)
            .item(() -> stack(ModItems.SHURIKEN.get(), 32))
            .build());

        register(side("shikamarus_shogi", "A Game of Shogi", "shikamaru_nara", NinjaRank.GENIN,
                "\"What a drag...\" Shikamaru won't admit it, but he wants someone to keep up "
                    + "with him. Sit still and think it through, then prove the plan works in the field.")
            .objective(Objective.meditate("any", 30, "Think it through: meditate for %s seconds"))
            .objective(Objective.kill("any", 8, "Put the plan into action: defeat %s enemies"))
            .ryo(1200).xp(180)
            .build());

        register(side("hinatas_courage", "Hinata's Courage", "hinata_hyuga", NinjaRank.GENIN,
                "Hinata is training alone at night to become stronger. Train beside her - and "
                    + "help clear the bandits who've been watching the training grounds.")
            .objective(Objective.stat(NinjaStat.TAIJUTSU, 6))
            .objective(Objective.kill("profile:rogue_ninja", 6, "Drive off %s rogue ninja"))
            .ryo(1400).xp(200)
            .build());

        register(side("naruto_rival", "Believe It!", "naruto_uzumaki", NinjaRank.CHUNIN,
                "Naruto wants a real rival to push him. Race him across the village, then show "
                    + "him what you've got against someone strong.")
            .objective(Objective.sprint(2000, "Race Naruto: run %s blocks"))
            .objective(Objective.kill("named", 2, "Defeat %s named shinobi"))
            .ryo(3000).xp(450)
            .item(() -> stack(ModItems.CHAKRA_PILL.get(), 4))
            .build());

        register(side("sand_patrol", "Desert Patrol", "temari", NinjaRank.GENIN,
                "Bandits have been raiding the caravans crossing the Land of Wind. Temari "
                    + "needs the trade route cleared.")
            .objective(Objective.kill("profile:rogue_ninja", 8, "Clear %s bandits from the route"))
            .objective(Objective.sprint(1500, "Patrol %s blocks of desert"))
            .ryo(1800).xp(260)
            .build());

        register(side("puppet_parts", "Puppet Parts", "kankuro", NinjaRank.CHUNIN,
                "Kankuro's puppets took a beating. He needs fresh materials to rebuild Crow and "
                    + "Black Ant.")
            .objective(Objective.deliver("minecraft:iron_ingot", 12, "Bring %s iron ingots"))
            .objective(Objective.deliver("minecraft:string", 16, "Bring %s chakra threads (string)"))
            .ryo(2400).xp(300)
            .item(() -> stack(ModItems.CHAKRA_METAL.get(), 1))
            .build());

        register(side("chiyos_poisons", "Chiyo's Antidote", "chiyo", NinjaRank.CHUNIN,
                "Old Chiyo is brewing an antidote for Sasori's poisons. She needs ingredients - "
                    + "and a test subject who doesn't flinch.")
            .objective(Objective.deliver("minecraft:spider_eye", 6, "Bring %s spider eyes"))
            .objective(Objective.deliver("minecraft:honey_bottle", 2, "Bring %s bottles of honey"))
            .ryo(2600).xp(320)
            .item(() -> stack(Items.f_42436_, 2))
            .build());

        register(side("gaaras_trust", "The Kazekage's Trust", "gaara", NinjaRank.JONIN,
                "Gaara was once feared by his own village. Now he protects it. Help him defend "
                    + "Suna from those who'd hunt jinchuriki.")
            .objective(Objective.kill("faction:AKATSUKI", 2, "Defeat %s Akatsuki members"))
            .objective(Objective.kill("shinobi", 15, "Defeat %s shinobi"))
            .ryo(9000).xp(1200)
            .build());

        register(side("bloody_mist", "Beyond the Bloody Mist", "mei_terumi", NinjaRank.CHUNIN,
                "The Mist's dark days are over, but Yagura's loyalists still hide in the fog. "
                    + "Mei wants them found.")
            .objective(Objective.visit("kirigakure", "Travel to Kirigakure"))
            .objective(Objective.kill("shinobi", 10, "Root out %s loyalists"))
            .ryo(3500).xp(500)
            .build());

        register(side("killer_b_rhymes", "Rap Battle", "killer_b", NinjaRank.CHUNIN,
                "\"Yo! Fool ya fool!\" Killer B wants a training partner who can keep the beat - "
                    + "fists and feet in rhythm.")
            .objective(Objective.melee(400, "Keep the beat: land %s bare-handed hits"))
            .objective(Objective.stat(NinjaStat.TAIJUTSU, 12))
            .ryo(4000).xp(600)
            .build());

        register(side("stone_quarry", "Trouble at the Quarry", "kurotsuchi", NinjaRank.GENIN,
                "Something's been attacking the Stone's quarry workers. Kurotsuchi wants it dealt "
                    + "with - and the quarry stocked.")
            .objective(Objective.kill("any", 12, "Defeat %s attackers"))
            .objective(Objective.deliver("minecraft:cobblestone", 64, "Bring %s stone for the walls"))
            .ryo(1600).xp(220)
            .build());

        register(side("weaponsmith_ore", "Ore for the Forge", "weapon_merchant", NinjaRank.GENIN,
                "The weaponsmith's forge is cold. Bring ore and he'll hammer you a set of the "
                    + "finest tools.")
            .objective(Objective.deliver("minecraft:iron_ingot", 16, "Bring %s iron ingots"))
            .objective(Objective.deliver("minecraft:coal", 16, "Bring %s coal"))
            .ryo(800).xp(120)
            .item(() -> stack(ModItems.KUNAI.get(), 32))
            .item(() -> stack(ModItems.CHAKRA_METAL.get(), 1))
            .build());

        // Sets no ryo, so its only rewards are XP and a single Military Ration Pouch, since the
        // one-argument ItemStack constructor gives a count of one.
        register(side("apothecary_rations", "Field Rations", "apothecary", NinjaRank.CHUNIN,
                "The apothecary's experimental ration pills keep a shinobi fed for days - if you "
                    + "bring her the ingredients and test them in the field. Help her, and the first "
                    + "Military Ration Pouch is yours.")
            .objective(Objective.deliver("minecraft:bread", 16, "Bring %s bread"))
            .objective(Objective.deliver("minecraft:honey_bottle", 4, "Bring %s bottles of honey"))
            .objective(Objective.sprint(2000, "Test the rations on the road: run %s blocks"))
            .xp(300)
            .item(() -> new ItemStack(ModItems.RATION_POUCH.get()))
            .build());

        register(side("scroll_courier", "The Courier", "scroll_merchant", NinjaRank.GENIN,
                "A sealed scroll must reach the Sand before it's stolen - again. Carry it there, "
                    + "and watch for ambushes.")
            .objective(Objective.visit("sunagakure", "Deliver the scroll to Sunagakure"))
            .objective(Objective.kill("profile:rogue_ninja", 4, "Fight off %s ambushers"))
            .ryo(2000).xp(260)
            .build());

        // --- Bounty quests ---
        register(Quest.builder("bounty_rogues", Quest.Category.SIDE).title("Bounty: Rogue Ninja")
            .rank(NinjaRank.GENIN)
            .description("The Bingo Book lists a bounty on missing-nin raiding the roads. Bring them down.")
            .objective(Objective.kill("profile:rogue_ninja", 10, "Defeat %s rogue ninja"))
            .ryo(2500).xp(300).build());

        // The bounty quests are built directly, not through side, so they keep the side category
        // but have no giver.
        register(Quest.builder("bounty_akatsuki", Quest.Category.SIDE).title("Bounty: Akatsuki")
            .rank(NinjaRank.JONIN)
            .description("Every village wants the Akatsuki gone. The bounty on their members is the "
                + "largest in the Bingo Book.")
            .objective(Objective.kill("faction:AKATSUKI", 3, "Defeat %s Akatsuki members"))
            .ryo(30000).xp(3000).build());

        register(Quest.builder("bounty_beast", Quest.Category.SIDE).title("Bounty: Rampaging Tailed Beast")
            .rank(NinjaRank.KAGE)
            .description("A tailed beast is loose and levelling the countryside. Only a Kage-level "
                + "shinobi can stop it.")
            .objective(Objective.kill("beast", 1, "Subdue a tailed beast"))
            .ryo(60000).xp(6000).build());
    }

    // ------------------------------------------------------------------
    // Jutsu training — one quest per technique
    // ------------------------------------------------------------------

    /** The quest whose reward teaches {@code jutsu}. */
    public static String jutsuQuestId(Jutsu jutsu) {
        // Uses the enum constant name, not the display name. PRIMARY_LOTUS becomes
        // "jutsu_primary_lotus". Locale.ROOT keeps the lowercasing the same whatever the system
        // locale is. The id must stay stable, since other code can look quests up by it.
        return "jutsu_" + jutsu.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Generates a teaching quest for every technique above Academy rank (except Baryon Mode and
     * Summoning): objectives ramp up with the jutsu's rank, and the technique itself is the reward.
     */
    private static void jutsuTraining() {
        // Iterates in enum declaration order, so generated quests register in that order after all
        // the hand-written ones.
        for (Jutsu j : Jutsu.values()) {
            // Academy-rank techniques get no quest, and the two techniques taught by their own
            // quests are skipped so each is taught by one quest only.
            if (j.minRank == NinjaRank.ACADEMY || j == Jutsu.BARYON_MODE || j == Jutsu.SUMMONING) {
                continue; // Baryon Mode and Summoning have their own quests
            }
            // Tier is the rank's enum position and drives every scaled number below. For tier 3,
            // the rewards are 150 * 9 = 1350 ryo and 40 * 9 = 360 XP, and the objectives are 15
            // casts of the groundwork technique (or 180 hits, or 24 casts of anything), plus 10
            // kills, and no meditation.
            int tier = j.minRank.ordinal();
            // The entry requirement uses the jutsu's own selfTrainable check as the predicate. The
            // already-done check also passes when the technique is already unlocked for the player
            // by some other rule, so they are not asked to train something they already have.
            Quest.Builder b = Quest.builder(jutsuQuestId(j), Quest.Category.JUTSU)
                .title(j.displayName).rank(j.minRank)
                .description(trainingText(j))
                .requires(j::selfTrainable, "Not your clan's or nature's technique - study its scroll or find a teacher")
                // already learned, or unlocked for them anyway
                .alreadyDone(d -> d.hasLearned(j) || j.unlockedFor(d))
                .ryo(150L * tier * tier).xp(40 * tier * tier)
                .unlock("Learn " + j.displayName, (player, data) -> {
                    data.learn(j);
                    data.setSelected(j);
                });
            // Zero or less means the rank needs no stat threshold, so no stat objective is added.
            int statLevel = Jutsu.statNeeded(j.minRank);
            if (statLevel > 0) {
                b.objective(Objective.stat(j.stat(), statLevel));
            }
            // practise the technique this jutsu grows out of
            Jutsu before = groundwork(j);
            // Exactly one of the three practice objectives is added: cast the groundwork technique
            // if one exists, otherwise land punches for taijutsu, otherwise use any jutsu.
            if (before != null) {
                b.objective(Objective.cast(before, 5 * tier));
            } else if (j.stat() == NinjaStat.TAIJUTSU) {
                b.objective(Objective.melee(60 * tier, "Land %s bare-handed hits"));
            } else {
                // nothing to build on: just mold chakra
                b.objective(Objective.castAny(8 * tier, "Mold chakra: use any jutsu %s times"));
            }
            // Real fights start at tier 3 with 5 * (3 - 1) = 10 kills, and tier 4 asks for 15.
            if (tier >= 3) {
                b.objective(Objective.kill("any", 5 * (tier - 1), "Defeat %s enemies in real fights"));
            }
            // Meditation is a fixed 60 seconds and does not scale with tier.
            if (tier >= 4) {
                b.objective(Objective.meditate("any", 60, "Meditate for %s seconds to master it"));
            }
            // A technique's quest id matches jutsuQuestId, so lookups by that id find it.
            register(b.build());
        }
    }

    /**
     * What {@code j} grows out of: the highest-ranked, non-learn-only, lower-ranked technique of the
     * same family (same nature and a compatible clan, otherwise same clan, otherwise same mode).
     * Null when there is none.
     */
    @Nullable
    static Jutsu groundwork(Jutsu j) {
        // Only strictly lower-ranked, teachable techniques other than j are considered, so the
        // search never returns j itself or a same-rank sibling.
        Jutsu best = null;
        for (Jutsu o : Jutsu.values()) {
            if (o == j || o.learnOnly || o.minRank.ordinal() >= j.minRank.ordinal()) {
                continue;
            }
            // Family is decided by j's first defined trait. If j has a nature, o must share it,
            // and their clans must match unless either clan is null. Otherwise, if j has a clan, o
            // must share the clan, and o's nature is ignored. Otherwise they must share a mode. A
            // jutsu with none of the three matches nothing, so the result is null.
            boolean family = j.nature != null
                ? (o.nature == j.nature && (j.clan == null || o.clan == null || o.clan == j.clan))
                : j.clan != null ? o.clan == j.clan
                : j.mode != null && o.mode == j.mode;
            // Prefers the higher rank, then the higher chakra cost within a rank. On an exact tie
            // the earlier constant in values() order wins, because an equal candidate never
            // replaces it.
            if (family && (best == null
                || o.minRank.ordinal() > best.minRank.ordinal()
                || o.minRank == best.minRank && o.chakraCost > best.chakraCost)) {
                best = o; // highest rank, then highest chakra cost
            }
        }
        // Null tells jutsuTraining to fall back to a punch or any-jutsu objective.
        return best;
    }

    /**
     * The kind falls back to "a ninjutsu" for any stat other than taijutsu and genjutsu. Clan
     * takes precedence over nature in the family phrase, so a clan technique with a nature is
     * described by its clan only.
     */
    private static String trainingText(Jutsu j) {
        String kind = j.stat() == NinjaStat.TAIJUTSU ? "a taijutsu technique"
            : j.stat() == NinjaStat.GENJUTSU ? "a genjutsu" : "a ninjutsu";
        String family = j.clan != null ? " of the " + j.clan.displayName + " clan"
            : j.nature != null ? " of " + j.nature.displayName + " Release" : "";
        // Only mode-bound techniques get the extra sentence; the others get an empty string, so no
        // stray space is added.
        String mode = j.mode != null ? " It can only be used with the " + j.mode.displayName + " active."
            : "";
        // Joins the parts in a fixed order: name, rank, kind, optional family, a period, the
        // optional mode sentence, then the shared closing line.
        return j.displayName + " is " + j.minRank.displayName + "-rank " + kind + family + "." + mode
            + " Build up the skill it needs, practise what it grows out of, and the technique is yours.";
    }

    /** Whether gate {@code gate} (1-8) has been unlocked for this player. */
    public static boolean gateUnlocked(ChakraData data, int gate) {
        // Compares against the stored count of gates opened. With 3 unlocked, gates 1 to 3 report
        // true and gate 4 reports false.
        return data.progress().gatesUnlocked() >= gate;
    }
}
