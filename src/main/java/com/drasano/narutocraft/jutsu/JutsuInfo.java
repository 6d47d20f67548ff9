/*
 * Builds the plain-language "Travels / Does / Special / Beat it" description of a jutsu. Jutsu
 * with a hand-written entry in SIGNATURE are answered from it, each field translated under a key
 * made from the jutsu's name. Every other jutsu is described from its default JSON effect: the
 * effect type picks a word set from BY_TYPE (or BY_USE by the jutsu's use), a "form" effect
 * combines FORM_WORDS with HIT_WORDS, and a listed "type:style" pair in STYLE_WORDS overrides
 * both. The optional "also", "boon", "twists" and "trait" fields then extend the result, and
 * Info.lines turns it into display lines.
 */
package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.parts.Twists;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.util.GsonHelper;

/**
 * Player-facing descriptions of jutsu - what they DO, and how to beat them. Most answers are
 * generated from the effect's type, form, hit and style words.
 *
 * <p>The iconic jutsu keep a hand-written signature instead.
 */
public final class JutsuInfo {

    /**
     * Holds one description as four components; twist and counter may be empty, and lines() leaves
     * such lines out.
     */
    public record Info(Component travels, Component does, Component twist, Component counter) {
        /** Lines as shown to the player; empty twist and counter lines are left out. */
        public List<Component> lines() {
            // Travels and Does are always added, in that order, with Special and Beat it after
            // them when present.
            List<Component> out = new ArrayList<>();
            out.add(Lang.tr("jutsu_info.travels", "Travels: %s", travels));
            out.add(Lang.tr("jutsu_info.does", "Does: %s", does));
            // The check is on the rendered text, so a twist component that is empty after
            // translation, or an empty literal built in of(), is dropped.
            if (!twist.getString().isEmpty()) {
                out.add(Lang.tr("jutsu_info.twist", "Special: %s", twist));
            }
            if (!counter.getString().isEmpty()) {
                out.add(Lang.tr("jutsu_info.counter", "Beat it: %s", counter));
            }
            return out;
        }
    }

    // Descriptions are looked up by language key; the English text passed along is the default
    // used when the key has no translation.
    private static final Map<Jutsu, String[]> SIGNATURE = new EnumMap<>(Jutsu.class);

    /**
     * Stores the four texts in the fixed order travels, does, twist, counter; of() reads them back
     * by index 0 to 3. Calling this again for the same jutsu replaces its earlier entry.
     */
    private static void sig(Jutsu j, String travels, String does, String twist, String counter) {
        SIGNATURE.put(j, new String[] {travels, does, twist, counter});
    }

    static {
        // SIGNATURE is declared above this block, so it is already created when these sig calls
        // run; declared below, it would still be null here.
        sig(Jutsu.RASENGAN, "held in the hand, then slammed in",
                "grinds several times, then launches",
                "mastery makes it bigger and adds hits",
                "Raise a shield: the grind only chips you and can't launch you.");
        sig(Jutsu.CHIDORI, "a charge in a straight line",
                "pierces armour", "can barely turn once it starts (Sharingan users a little more)",
                "Step aside at the last moment.");
        sig(Jutsu.RASENSHURIKEN, "thrown",
                "bursts into a dome of wind blades", "tears at the thrower's arm outside Sage Mode",
                "Get out of the dome fast.");
        sig(Jutsu.SHADOW_POSSESSION, "a shadow crawling along the ground",
                "you copy the caster's every move", "reaches further as the light fades",
                "Jump over the shadow, stand in bright torchlight, or hit the caster.");
        sig(Jutsu.WATER_PRISON, "locks onto one target",
                "traps you in drowning water", "the caster can't move or cast while holding it",
                "Have a friend hit the caster - the prison bursts.");
        sig(Jutsu.AMATERASU, "a stare at the target",
                "black flames that water can't put out", "costs the caster their sight for a moment",
                "Break line of sight before the stare lands; outlast the burn.");
        sig(Jutsu.KAMUI, "the caster phases out",
                "nothing can hit them for three seconds", "they can't hit anyone either",
                "Wait it out - it's a dodge, not an attack.");
        sig(Jutsu.KIRIN, "lightning from the sky, marked a second before",
                "a huge strike where the column stood", "needs open sky; stronger in storms",
                "Get under a roof or out of the marked circle.");
        sig(Jutsu.GENTLE_FIST, "a palm strike in arm's reach",
                "closes chakra points: slower chakra, weaker jutsu",
                "the points reopen in twenty seconds", "Keep out of arm's reach.");
        sig(Jutsu.SIXTY_FOUR_PALMS, "a counted rhythm of palms in reach",
                "closes all sixty-four points", "counts 2, 4, 8... 64",
                "Don't let a Hyuga get in close.");
        sig(Jutsu.SWORD_OF_TOTSUKA, "the Susanoo's sword",
                "seals away anyone under a third of their health", "needs Susanoo",
                "Stay healthy, and take the Susanoo down first.");
        // These six sealing jutsu share one set of English texts, but each key is still built from
        // the jutsu's own name, so a translation can word each one differently.
        for (Jutsu j : new Jutsu[] {Jutsu.TAILED_BEAST_SEALING,
                Jutsu.PHANTOM_DRAGONS_NINE_SEALS, Jutsu.EIGHT_TRIGRAMS_SEALING_STYLE,
                Jutsu.TAILED_BEAST_TRANSFER, Jutsu.SIX_PATHS_TEN_TAILS_COFFIN,
                Jutsu.FOUR_SYMBOLS_SEAL}) {
            sig(j, "a seal on one target",
                    "seals a worn-down tailed beast away (anyone else: their chakra)",
                    "only takes a beast under a fifth of its health",
                    "Keep the beast's health up.");
        }
        // The two curse seals likewise share one text while keeping separate translation keys.
        for (Jutsu j : new Jutsu[] {Jutsu.CURSED_TONGUE_ERADICATION_SEAL,
                Jutsu.PRISONER_CURSED_SEAL}) {
            sig(j, "a mark on one target",
                    "a curse that fires if you strike the one who placed it", "lasts a minute",
                    "Don't attack the one who marked you while the mark lasts.");
        }
    }

    /**
     * Only static lookups are offered, so no instance is ever needed.
     */
    private JutsuInfo() {}

    /**
     * Resolves the four fields for one jutsu. A signature entry wins outright; otherwise the words
     * start from the effect type and are refined by form, hit, style, also, boon, twists and
     * trait, in that order.
     */
    public static Info of(Jutsu j) {
        // Locale.ROOT keeps the lowercasing independent of the machine's locale, so RASENGAN
        // always gives "jutsu_info.rasengan" and then keys such as "jutsu_info.rasengan.travels".
        String key = "jutsu_info." + j.name().toLowerCase(Locale.ROOT);
        String[] s = SIGNATURE.get(j);
        if (s != null) {
            return new Info(
                    Lang.tr(key + ".travels", s[0]),
                    Lang.tr(key + ".does", s[1]),
                    Lang.tr(key + ".twist", s[2]),
                    Lang.tr(key + ".counter", s[3]));
        }
        // The effect may be null; that case is handled as the "java" type, and each later field
        // read checks for null first.
        JsonObject effect = JutsuData.defaultOf(j).effect();
        // The namespace is stripped so "narutocraft:shot" becomes "shot", the key used in BY_TYPE
        // and the translation keys. A missing "type" field, like a null effect, gives "java".
        String type = effect == null
                ? "narutocraft:java"
                : GsonHelper.m_13851_(effect, "type", "narutocraft:java").replace("narutocraft:", "");
        // A type with no BY_TYPE entry falls back to the three words for the jutsu's use, while
        // the translation keys below still name the type itself.
        String[] words = BY_TYPE.getOrDefault(type, BY_USE.get(j.use));
        // These keys only pick the translation; the English default is always taken from the
        // chosen word array.
        String travelsKey = "jutsu_info.type." + type + ".travels";
        String doesKey = "jutsu_info.type." + type + ".does";
        // The effect cannot be null here, because a null effect leaves the type as "java".
        if (type.equals("form")) {
            // The form is lowercased before lookup, but the hit is used exactly as written, both
            // for HIT_WORDS and for its key.
            String form = GsonHelper.m_13851_(effect, "form", "").toLowerCase(Locale.ROOT);
            String hit = GsonHelper.m_13851_(effect, "hit", "");
            // A FORM_WORDS entry has two texts (travels, counter) while a BY_USE fallback has
            // three, so only the first and last entries are taken. For example, form "ball" with
            // hit "burn" gives {"one big ball, flying straight", "sets you on fire", "Sidestep
            // it."}; a missing or unknown hit reads "damage".
            String[] f = FORM_WORDS.getOrDefault(form, BY_USE.get(j.use));
            // The counter is the last entry both in FORM_WORDS and in the BY_USE fallback.
            words = new String[] {f[0], HIT_WORDS.getOrDefault(hit, "damage"), f[f.length - 1]};
            // Travels is translated per form and Does per hit, so two jutsu with the same form and
            // hit share their text.
            travelsKey = "jutsu_info.form." + form + ".travels";
            doesKey = "jutsu_info.hit." + hit + ".does";
        }
        // A style changes the words only when the exact "type:style" pair is listed, for example
        // "barrier:mirror"; any other style leaves the words and keys from the steps above
        // unchanged.
        if (effect != null && effect.has("style")) {
            // This read has no default; the "has" check above guarantees the field exists.
            String style = GsonHelper.m_13906_(effect, "style");
            String[] st = STYLE_WORDS.get(type + ":" + style);
            if (st != null) {
                // All three words are replaced, including the counter, so a matched style
                // overrides any form or type wording.
                words = new String[] {st[0], st[1], st[2]};
                travelsKey = "jutsu_info.style." + type + "." + style + ".travels";
                doesKey = "jutsu_info.style." + type + "." + style + ".does";
            }
        }
        // The base Does text is fixed here, before the "also" and "boon" clauses are wrapped
        // around it.
        Component does = Lang.tr(doesKey, words[1]);
        // "also" adds a second hit and "boon" an effect on the caster; a word without an entry
        // is shown as it is.
        if (effect != null && effect.has("also")) {
            // For example, a Does of "damage where it lands" with also "burn" becomes "damage
            // where it lands, and sets you on fire".
            String also = GsonHelper.m_13906_(effect, "also");
            does = Lang.tr("jutsu_info.also", "%s, and %s", does,
                    Lang.tr("jutsu_info.hit." + also + ".does", HIT_WORDS.getOrDefault(also, also)));
        }
        // This runs after "also", so the caster clause always comes last: "…; the caster runs
        // faster" for boon "haste".
        if (effect != null && effect.has("boon")) {
            String boon = GsonHelper.m_13906_(effect, "boon");
            does = Lang.tr("jutsu_info.boon", "%s; the caster %s", does,
                    Lang.tr("jutsu_info.boon." + boon, BOON_WORDS.getOrDefault(boon, boon)));
        }
        // Collects the readable names of the twists that could be resolved, in the order they
        // appear in the array.
        List<String> twists = new ArrayList<>();
        // Starts from the type, form or style counter; each resolved twist with a non-empty
        // counter replaces it, so the last such twist in the array decides the shown counter.
        String counter = words[2];
        if (effect != null && effect.has("twists")) {
            // Each element must be a string id; the id is resolved first so an unknown one adds no
            // name and changes no counter.
            for (JsonElement t : effect.getAsJsonArray("twists")) {
                try {
                    // The name is added only after byId succeeds, and underscores become spaces,
                    // so an id like "a_b" shows as "a b".
                    Twists tw = Twists.byId(t.getAsString());
                    twists.add(t.getAsString().replace('_', ' '));
                    // A twist with an empty counter keeps whatever counter was chosen before it.
                    if (!tw.counter().isEmpty()) {
                        counter = tw.counter();
                    }
                } catch (IllegalArgumentException ignored) {} // unknown twist ids are skipped
            }
        }
        // A trait leads the Special line, with any twists named after it in brackets.
        Component special = Component.m_237113_(String.join(", ", twists));
        // With a trait T and twists "x" and "y", Special reads "T (x, y)"; with a trait and no
        // twists it is just T. Without a trait it is the comma-joined twist names, or empty, which
        // Info.lines then omits.
        if (effect != null && effect.has("trait")) {
            Component trait = Traits.parse(effect.get("trait").getAsString()).describe();
            special = twists.isEmpty()
                    ? trait
                    : Component.m_237119_().m_7220_(trait)
                            .m_130946_(" (" + String.join(", ", twists) + ")");
        }
        // Travels is translated through the key chosen above, while the counter is a literal and
        // is never translated, unlike a signature counter.
        return new Info(Lang.tr(travelsKey, words[0]), does, special,
                Component.m_237113_(counter));
    }

    /** Travel + effect, per effect type of the jutsu json. */
    private static final Map<String, String[]> BY_TYPE = Map.ofEntries(
            Map.entry("rasengan", new String[] {"a sphere in the hand, in arm's reach",
                    "slams in and knocks back", "Keep your distance."}),
            Map.entry("strike", new String[] {"one target in reach",
                    "damage, and lingering effects", "Stay out of reach."}),
            Map.entry("cloud", new String[] {"a burst around the caster",
                    "hits everyone close by", "Don't crowd the caster."}),
            Map.entry("volley_with", new String[] {"a volley of shots",
                    "the target they're aimed at is marked", "Move sideways - volleys fly straight."}),
            Map.entry("volley", new String[] {"a fan of shots",
                    "damage where they land", "Move sideways - volleys fly straight."}),
            Map.entry("shot", new String[] {"one big shot",
                    "damage where it lands", "Sidestep it, or block it with another jutsu."}),
            Map.entry("aura", new String[] {"the caster",
                    "strengthens the caster for a while", "Back off until it fades."}),
            Map.entry("path_dash", new String[] {"a dash through everyone in the way",
                    "cuts and knocks aside", "Don't stand in line with the caster."}),
            Map.entry("lightning_dash", new String[] {"a lunge at the first enemy in the way",
                    "a heavy strike", "Step aside."}),
            Map.entry("barrage", new String[] {"one target in reach",
                    "a flurry, then a slam", "Keep your distance."}),
            Map.entry("ground_punch", new String[] {"a blow into the ground ahead",
                    "throws everyone around into the air", "Get clear of the impact point."}),
            Map.entry("spike_field", new String[] {"spikes rising around the caster",
                    "impales and lifts everyone close", "Don't crowd the caster."}),
            Map.entry("laser", new String[] {"instant beams", "damage on each target",
                    "Break line of sight."}),
            Map.entry("clones", new String[] {"the caster",
                    "allies that fight beside them", "Take out the clones, or ignore them for the real one."}),
            Map.entry("genjutsu", new String[] {"locks onto one target",
                    "an illusion: dizzy, half blind, weakened", "Fight it off, or have a friend shake you."}),
            Map.entry("mind_control", new String[] {"locks onto one target",
                    "takes over the target's mind", "Stay out of range."}),
            Map.entry("sleep_area", new String[] {"a wave around the caster",
                    "puts everyone close to sleep", "Don't crowd the caster."}),
            Map.entry("heal", new String[] {"the caster",
                    "heals them", "Burst them down before they heal back."}),
            Map.entry("heal_all", new String[] {"the caster and their allies",
                    "heals the whole squad", "Take out the healer first."}),
            Map.entry("tailed_beast_bomb", new String[] {"a charged blast",
                    "a huge explosion", "Watch the charge, then get out of the marked area."}),
            Map.entry("sense", new String[] {"a pulse around the caster",
                    "reveals everyone through walls", "Stay out of its range."}),
            Map.entry("barrier", new String[] {"a barrier around the caster",
                    "shields allies, slows and weakens enemies inside",
                    "Step out of the barrier."}),
            Map.entry("bind", new String[] {"locks onto one target",
                    "holds it in place",
                    "Break line of sight; a second bind soon after is shorter."}),
            Map.entry("hide", new String[] {"the caster",
                    "vanishes; enemies lose track",
                    "Watch where they were; sensors find them."}),
            Map.entry("blink", new String[] {"a blink behind the target",
                    "a strike from behind", "Turn when they vanish."}),
            Map.entry("unseal", new String[] {"the caster and their allies",
                    "clears seals and harmful effects", "Seal them again after it's used."}),
            Map.entry("pull", new String[] {"locks onto one target",
                    "yanks it to the caster", "Stay out of range."}),
            Map.entry("seal", new String[] {"locks onto one target",
                    "seals their chakra: no jutsu", "Cast before it lands."}),
            Map.entry("seal_rule", new String[] {"a seal on one target",
                    "a seal with its own rule", "Read the seal's condition."}),
            Map.entry("java_call", new String[] {"its own way", "its own effect", "Learn its pattern."}),
            Map.entry("java", new String[] {"its own way", "its own effect", "Learn its pattern."}));

    /** Travel + counter per projectile shape, for the form effect. */
    private static final Map<String, String[]> FORM_WORDS = Map.ofEntries(
            Map.entry("ball", new String[] {"one big ball, flying straight", "Sidestep it."}),
            Map.entry("homing", new String[] {"shots that curve after their target", "Strafe hard or break line of sight."}),
            Map.entry("serpent", new String[] {"a weaving dragon that bites through up to three", "Get behind cover - it chases."}),
            Map.entry("lob", new String[] {"thrown in an arc, bursting where it lands", "Watch the arc and move off the landing spot."}),
            Map.entry("skim", new String[] {"runs along the ground after its target", "Jump over it."}),
            Map.entry("dive", new String[] {"rises high, then dives onto you", "Keep moving once it climbs."}),
            Map.entry("lance", new String[] {"very fast, through everyone in a line", "Don't line up with your allies."}),
            Map.entry("boomerang", new String[] {"flies out and comes back", "Dodge twice - it returns."}),
            Map.entry("split", new String[] {"bursts into five chasing pieces", "Get away before it splits."}),
            Map.entry("orbit", new String[] {"circles the caster, then launches", "Keep away while it circles."}),
            Map.entry("wave", new String[] {"a wall rolling out from the caster, carrying you with it", "Get behind cover or jump its edge."}),
            Map.entry("vortex", new String[] {"a slow tornado that drags you in", "Run sideways out of its pull."}),
            Map.entry("rain", new String[] {"a marked circle, then falling from the sky", "Leave the circle."}),
            Map.entry("erupt", new String[] {"a mark under you, then the ground erupts", "Step off the mark."}),
            Map.entry("fissure", new String[] {"a crack racing along the ground, then the whole line bursts", "Step off the crack's line."}),
            Map.entry("prison", new String[] {"a dome closing over the target", "Dash out before it closes."}),
            Map.entry("breath", new String[] {"a breath kept up while the caster turns", "Get beside or behind them."}),
            Map.entry("mist", new String[] {"a lingering cloud where it's aimed", "Leave the cloud."}),
            Map.entry("nova", new String[] {"a burst around the caster", "Don't crowd the caster."}),
            Map.entry("wall", new String[] {"a wall rising in front of the caster", "Go around it."}),
            Map.entry("trap", new String[] {"a trap left on the ground", "Watch for the mark and go around."}),
            Map.entry("strike", new String[] {"one target in reach", "Stay out of reach."}),
            Map.entry("arc", new String[] {"a wide sweep in front", "Stay out of melee range."}),
            Map.entry("dash", new String[] {"a dash through everyone in the way", "Don't stand in line with the caster."}),
            Map.entry("lunge", new String[] {"a lunge at the first enemy in the way", "Step aside."}),
            Map.entry("slam", new String[] {"a blow into the ground ahead", "Get clear of the impact point."}),
            Map.entry("bind", new String[] {"locks onto one target", "Break line of sight."}),
            Map.entry("pull", new String[] {"reaches for one target", "Stay out of range."}),
            Map.entry("flurry", new String[] {"a flurry of blows in reach", "Keep your distance."}));

    /** Words for a "type:style" pair; they replace the type's words. */
    private static final Map<String, String[]> STYLE_WORDS = Map.ofEntries(
            Map.entry("barrier:mirror", new String[] {"a dome around the caster", "turns enemy projectiles back", "Fight it up close."}),
            Map.entry("barrier:repel", new String[] {"a dome around the caster", "pushes enemies out and keeps them out", "Use ranged jutsu."}),
            Map.entry("barrier:sanctuary", new String[] {"a dome around the caster", "allies inside heal and shake off harm", "Pull them out of it."}),
            Map.entry("hide:burrow", new String[] {"the caster sinks into the ground",
                    "fast and unseen, then bursts up under you", "Move when the ground stirs."}),
            Map.entry("hide:smoke", new String[] {"a cloud around the caster",
                    "blinds whoever is in it; the caster vanishes", "Get out of the cloud."}),
            Map.entry("hide:swap", new String[] {"the caster",
                    "the next blow hits a log instead", "Bait it with a weak hit first."}),
            Map.entry("hide:flicker", new String[] {"a leap back",
                    "the caster jumps away and vanishes", "Close in before they leap."}),
            Map.entry("sense:lock", new String[] {"locks onto one target",
                    "it glows and takes a quarter more damage", "Break line of sight; wait it out."}),
            Map.entry("sense:scan", new String[] {"a pulse around the caster",
                    "reveals everyone and slows them", "Stay out of its range."}));

    /** Hits an effect can name. */
    private static final Map<String, String> HIT_WORDS = Map.ofEntries(
            Map.entry("blast", "damage that knocks you back"),
            Map.entry("burn", "sets you on fire"),
            Map.entry("soak", "soaks you: slower, and lightning hurts more"),
            Map.entry("shock", "stuns you a moment and jumps to a neighbour"),
            Map.entry("cut", "cuts that keep bleeding"),
            Map.entry("crush", "heavy damage that slows you"),
            Map.entry("launch", "throws you into the air"),
            Map.entry("poison", "poisons you"),
            Map.entry("drain", "drains your chakra"),
            Map.entry("bind", "holds you in place"),
            Map.entry("blind", "blinds you"),
            Map.entry("chill", "freezes you slow"),
            Map.entry("pull", "drags you to the caster"),
            Map.entry("seal", "seals your chakra: no jutsu"));

    /** "boon": effects on the CASTER. */
    private static final Map<String, String> BOON_WORDS = Map.ofEntries(
            Map.entry("haste", "runs faster"), Map.entry("might", "hits harder"),
            Map.entry("guard", "takes less damage"), Map.entry("mend", "regenerates"),
            Map.entry("leap", "jumps higher and falls softly"), Map.entry("shell", "gains extra hearts"),
            Map.entry("sight", "sees in the dark and spots enemies"), Map.entry("stealth", "turns invisible for a moment"),
            Map.entry("chakra", "regains chakra"), Map.entry("cleanse", "shakes off harm"),
            Map.entry("fireproof", "can't burn"), Map.entry("counter", "turns blows back on attackers"),
            Map.entry("absorb", "absorbs projectiles"), Map.entry("substitute", "swaps the next blow for a log"),
            Map.entry("shield", "is shielded from the next blows"));

    /**
     * Fallback words chosen by how the jutsu is used, in the order travels, does, counter. They
     * are used whole for an effect type missing from BY_TYPE, and only the first and last entries
     * for a form missing from FORM_WORDS.
     */
    private static final Map<Jutsu.Use, String[]> BY_USE = Map.of(
            Jutsu.Use.MELEE, new String[] {"in arm's reach", "a close-range hit", "Keep your distance."},
            Jutsu.Use.DASH, new String[] {"a dash at the target", "a charging hit", "Step aside."},
            Jutsu.Use.GAP_CLOSER, new String[] {"a burst of speed to the target", "closes the distance", "Expect them up close."},
            Jutsu.Use.PROJECTILE, new String[] {"a shot", "damage where it lands", "Sidestep it."},
            Jutsu.Use.TARGETED, new String[] {"locks onto one target", "its effect on that target", "Break line of sight."},
            Jutsu.Use.AREA, new String[] {"around the caster", "everyone close by", "Don't crowd the caster."},
            Jutsu.Use.PULL, new String[] {"reaches for a target", "pulls it in", "Stay out of range."},
            Jutsu.Use.SELF, new String[] {"the caster", "strengthens them", "Back off until it fades."},
            Jutsu.Use.NONE, new String[] {"the caster", "a technique of its own", "Learn its pattern."});
}
