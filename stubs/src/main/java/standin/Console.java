// Stand-in for the player's hands and a dedicated server's console: the launcher's verbs (see README), run one line at a time.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Console {
    /** The client half (keys, screens, HUD), joined by the launcher; null for a server alone. */
    public interface Client {
        /** Just before the player's login events: the local player is made to mirror it. */
        void join(ServerPlayer player);
        /** After a respawn: the local player mirrors the new server player. */
        void respawned(ServerPlayer player);
        /** A client command (e.g. /narutohud); false when none has that name. */
        boolean command(String line);
        /** One client tick and one frame. */
        void tick();
        /** The client verbs: key, screen, click, close, hud, type; false for any other verb. */
        boolean run(String[] args) throws Exception;
        /** Before the server stops: the local player leaves. */
        void leave();
        /** Once, when the console starts: the console whose ticks the client's verbs run (key holds run ticks). */
        default void attach(Console console) {}
        /** A right-click with the held item in the air: the item's use on the client's level and player (the server's follows). */
        default void useItem() {}
    }

    public final ModLoader mod;
    public Client client;
    public ServerHost server;
    public ServerPlayer player;
    private final Path gameDir;
    private final String playerName;
    private final java.util.Map<java.util.UUID, Integer> deadTicks = new java.util.HashMap<>();

    protected Console(ModLoader mod, Path gameDir, String playerName) {
        this.mod = mod; this.gameDir = gameDir; this.playerName = playerName;
    }

    /** Loads the mod (once per process), starts the server on gameDir/world and logs the player in (with the client, if given). */
    public static Console start(Path gameDir, String playerName, Client client) throws Exception {
        Console c = new Console(ModLoader.load(), gameDir, playerName);
        Compat.load(c.mod); // the other mods (JEI, Jade, Curios, TerraBlender) load beside it
        c.client = client;
        if (client != null) client.attach(c);
        c.startServer();
        return c;
    }

    public void startServer() throws IOException {
        server = ServerHost.start(mod, gameDir.resolve("world"));
        player = server.login(playerName, p -> { if (client != null) client.join(p); });
    }

    /** Runs one console line; false once the line was quit. */
    public boolean run(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty()) return true;
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "quit" -> { if (client != null) client.leave(); server.stop(); return false; }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "list" -> list(a.length > 1 ? Double.parseDouble(a[1]) : 32);
            case "status" -> status();
            case "use" -> use(a.length > 1 ? entity(a[1]) : null);
            case "attack" -> { Entity e = entity(a[1]); if (e != null) player.m_5706_(e); } // attack(Entity)
            case "look" -> { Entity e = entity(a[1]); if (e != null) look(e); }
            case "craft" -> Crafting.craft(player, a.length > 1 ? a[1] : "air");
            case "join" -> join(a.length > 1 ? a[1] : "");
            case "as" -> as(a.length > 1 ? a[1] : "", a.length > 2 ? line.split("\\s+", 3)[2] : "");
            default -> {
                if (line.startsWith("/")) command(line);
                else if (client == null || !client.run(a)) System.out.println("[host] unknown verb: " + a[0]);
            }
        }
        return true;
    }

    /** Client commands first, then the server's. */
    protected void command(String line) {
        if (client == null || !client.command(line)) server.command(player, line);
    }

    /** Runs n ticks; a dead player (the console's or another who joined) respawns after the death screen's second, as if Respawn were clicked. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            if (client != null) client.tick();
            for (ServerPlayer p : List.copyOf(server.server.m_6846_().m_11314_())) { // getPlayerList().getPlayers()
                if (!p.m_21224_() || deadTicks.merge(p.m_20148_(), 1, Integer::sum) < 20) continue; // isDeadOrDying(), getUUID()
                deadTicks.remove(p.m_20148_());
                ServerPlayer back = server.server.m_6846_().m_11236_(p, false); // respawn
                if (p == player) {
                    player = back;
                    if (client != null) client.respawned(player);
                }
                System.out.println("[host] " + back.m_36316_().getName() + " respawned");
            }
        }
    }

    /** Logs another player in, as a second client joining would (server side, at the world spawn the first time; no client of its own). */
    private void join(String name) throws IOException {
        if (name.isEmpty() || server.server.m_6846_().m_11255_(name) != null) { System.out.println("[host] join NAME: a name not logged in yet"); return; } // getPlayerByName
        ServerPlayer other = server.login(name, p -> {});
        System.out.println(String.format(Locale.ROOT, "[host] %s joined (id %d) at %.1f %.1f %.1f", name, other.m_19879_(), other.m_20185_(), other.m_20186_(), other.m_20189_()));
    }

    /** A line from another logged-in player, as his client would send it: a chat command (the server's), attack, use, look, list or status. */
    private void as(String name, String line) throws Exception {
        ServerPlayer other = server.server.m_6846_().m_11255_(name); // getPlayerByName
        String verb = line.split("\\s+")[0];
        if (other == null || !verb.startsWith("/") && !List.of("attack", "use", "look", "list", "status").contains(verb)) {
            System.out.println("[host] as NAME LINE: a logged-in player, and a chat command, attack, use, look, list or status");
            return;
        }
        ServerPlayer self = player;
        Client own = client;
        player = other;
        client = null; // he has no client here: his lines go to the server alone
        try { run(line); } finally { player = self; client = own; }
    }

    /** The held item's use; on a block in reach first the block's use, then placing a held block. */
    private void use(Entity target) {
        ItemStack held = player.m_21205_();
        if (target != null) {
            System.out.println("[host] use on " + target.m_19879_() + ": " + player.m_36157_(target, InteractionHand.MAIN_HAND)); // interactOn
            return;
        }
        Vec3 eye = player.m_146892_(); // getEyePosition()
        // Reach is a fixed 5 blocks here, while the game's pick range is 4.5 in survival and 5 in
        // creative.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5)), // clip, getLookAngle, scale
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockState state = player.m_9236_().m_8055_(hit.m_82425_());
            InteractionResult r = state.m_60734_().m_6227_(state, player.m_9236_(), hit.m_82425_(), player, InteractionHand.MAIN_HAND, hit);
            if (r != InteractionResult.PASS) { System.out.println("[host] used " + BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()) + ": " + r); return; }
            // Other held items get no useOn against the block here, while the game calls the
            // item's useOn after the block passes and before its plain use.
            if (held.m_41720_() instanceof BlockItem item && place(item, held, hit)) return;
        }
        String name = held.m_41786_().getString();
        if (player.m_36335_().m_41519_(held.m_41720_())) { System.out.println("[host] " + name + " is cooling down"); return; } // getCooldowns().isOnCooldown
        if (client != null) client.useItem(); // the client's half of the right-click comes first, as in the game
        InteractionResultHolder<ItemStack> r = held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND); // use
        if (r.m_19095_() != held) player.m_21008_(InteractionHand.MAIN_HAND, r.m_19095_()); // getObject, setItemInHand
        System.out.println("[host] used " + name + ": " + r.m_19089_()); // getResult
    }

    private boolean place(BlockItem item, ItemStack held, BlockHitResult hit) {
        // The block always goes beside the hit face here, while the game's placement also replaces
        // a clicked block that can be replaced.
        BlockPos at = hit.m_82425_().m_121945_(hit.m_82434_()); // relative(direction)
        BlockState state = item.m_40614_().m_5573_(new BlockPlaceContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, held, hit));
        // Unlike BlockItem.place, this does not check that entities are out of the way, does not
        // call setPlacedBy and plays no placing sound.
        if (state == null || !player.m_9236_().m_7731_(at, state, 3)) return false;
        if (!player.m_7500_()) held.m_41774_(1);
        System.out.println("[host] placed " + BuiltInRegistries.f_256975_.m_7981_(item.m_40614_()) + " at " + at);
        return true;
    }

    private void look(Entity e) {
        Vec3 d = e.m_146892_().m_82546_(player.m_146892_()); // subtract
        player.m_146922_((float) (Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90)); // setYRot
        player.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)))); // setXRot
        System.out.println("[host] looking at " + e.m_19879_() + " " + e.m_7755_().getString());
        Compat.look(e); // Jade's tooltip for what the crosshair is on
    }

    protected Entity entity(String id) {
        Entity e = player.m_9236_().m_6815_(Integer.parseInt(id)); // getEntity(int)
        if (e == null) System.out.println("[host] no entity " + id);
        return e;
    }

    private void list(double r) {
        ServerLevel level = player.m_284548_();
        List<Entity> near = new java.util.ArrayList<>(level.m_6249_(player, new AABB(player.m_20183_()).m_82400_(r), x -> true)); // getEntities(Entity, AABB, Predicate), inflate
        near.sort(Comparator.comparingDouble(e -> e.m_20280_(player))); // distanceToSqr
        for (Entity e : near) {
            String health = e instanceof LivingEntity l ? String.format(Locale.ROOT, " %.1f/%.1f", l.m_21223_(), l.m_21233_()) : "";
            System.out.println(String.format(Locale.ROOT, "%d %s \"%s\"%s at %.1f %.1f %.1f", e.m_19879_(),
                    BuiltInRegistries.f_256780_.m_7981_(e.m_6095_()), e.m_7755_().getString(), health, e.m_20185_(), e.m_20186_(), e.m_20189_()));
        }
        if (near.isEmpty()) System.out.println("[host] nothing within " + r);
    }

    private void status() {
        Vec3 p = player.m_20182_();
        System.out.println(String.format(Locale.ROOT, "%s health %.1f/%.1f food %d level %d at %.1f %.1f %.1f in %s", player.m_36316_().getName(),
                player.m_21223_(), player.m_21233_(), player.m_36324_().m_38702_(), player.f_36078_, p.f_82479_, p.f_82480_, p.f_82481_, // experienceLevel
                player.m_9236_().m_46472_().m_135782_()));
        System.out.println("held: " + describe(player.m_21205_()));
        for (MobEffectInstance e : player.m_21220_())
            System.out.println("effect: " + net.minecraft.network.chat.Component.m_237115_(e.m_19544_().m_19481_()).getString() + " " + (e.m_19564_() + 1) + " (" + e.m_19557_() + " ticks)"); // translatable(getEffect().getDescriptionId()), amplifier, duration
        var inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) if (!inv.m_8020_(i).m_41619_()) System.out.println("slot " + i + ": " + describe(inv.m_8020_(i)));
    }

    private static String describe(ItemStack s) {
        return s.m_41619_() ? "nothing" : s.m_41613_() + " " + s.m_41786_().getString() + " (" + BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()) + ")";
    }
}
