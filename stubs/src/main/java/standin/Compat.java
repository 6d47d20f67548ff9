// Stand-in for the hosts of the other mods (JEI, Jade, Curios, TerraBlender): each finds and calls the mod's plug-ins the way its mod would, and keeps what they registered.
package standin;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.ITooltip;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import terrablender.api.Region;
import terrablender.api.Regions;
import top.theillusivec4.curios.api.CuriosApi;

public final class Compat {
    private Compat() {}

    /** JEI: the info pages the plug-ins added, and the ingredients they removed at run time. */
    public static final IRecipeRegistration.Recorder JEI_PAGES = new IRecipeRegistration.Recorder();
    public static final IIngredientManager.Recorder JEI_INGREDIENTS = new IIngredientManager.Recorder();
    /** Jade: the entity providers the plug-ins registered. */
    public static final IWailaClientRegistration.Recorder JADE = new IWailaClientRegistration.Recorder();
    private static final IPluginConfig JADE_CONFIG = new IPluginConfig() {};
    /** JEI's "show uses" key (U): the info pages of the item under the mouse; here the held item stands for it. */
    private static KeyMapping showUses;
    private static ModLoader mod;
    private static boolean jadeStarted, jeiRunning;

    /** The mods load beside this one: their keys and their server listeners (Curios' command, TerraBlender's overworld layout); each new world stops JEI until the client joins it. */
    public static synchronized void load(ModLoader loaded) {
        jeiRunning = false;
        if (mod != null) return;
        mod = loaded;
        showUses = new KeyMapping("key.jei.showUses", 85, "key.categories.jei"); // GLFW_KEY_U
        MinecraftForge.EVENT_BUS.register(Compat.class);
    }

    /**
     * The client joins a world: Jade (once per process) and JEI (on every join, afresh) find their annotated plug-ins among
     * the mod's classes and call them. Called by the client host at join; else lazily, when a console verb first needs them.
     */
    public static synchronized void clientStart(ModLoader loaded) {
        mod = loaded;
        JEI_PAGES.pages.clear();
        JEI_INGREDIENTS.removed.clear();
        for (Class<?> c : loaded.classes) {
            try {
                // Only registerRecipes and onRuntimeAvailable are called here, while JEI itself
                // also calls a plug-in's other registration hooks, such as subtypes, categories
                // and catalysts.
                if (c.isAnnotationPresent(JeiPlugin.class)) startJei((IModPlugin) c.getDeclaredConstructor().newInstance());
                // Only registerClient is called here, while Jade also calls the plug-in's register
                // with its common registration.
                if (c.isAnnotationPresent(WailaPlugin.class) && !jadeStarted) ((IWailaPlugin) c.getDeclaredConstructor().newInstance()).registerClient(JADE);
            } catch (Exception e) {
                // JEI and Jade log a failing plug-in and go on without it
                System.out.println("[host] plug-in " + c.getName() + " failed: " + e);
            }
        }
        jadeStarted = jeiRunning = true;
    }

    private static void startJei(IModPlugin plugin) {
        int pages = JEI_PAGES.pages.size(), hidden = JEI_INGREDIENTS.removed.size();
        plugin.registerRecipes(JEI_PAGES);
        plugin.onRuntimeAvailable(() -> JEI_INGREDIENTS);
        System.out.println("[jei] plug-in " + plugin.getPluginUid() + ": " + (JEI_PAGES.pages.size() - pages) + " info pages, "
                + (JEI_INGREDIENTS.removed.size() - hidden) + " ingredients hidden");
    }

    private static synchronized void ensureClient() {
        if (!jeiRunning && mod != null) clientStart(mod);
    }

    /** Jade's tooltip for the entity in view: the lines each provider registered for its class appends, in order. */
    public static List<Component> jadeLines(Entity e) {
        ensureClient();
        ITooltip.Lines tooltip = new ITooltip.Lines();
        for (IWailaClientRegistration.EntityProvider p : JADE.entityProviders)
            if (p.entityClass().isInstance(e)) p.provider().appendTooltip(tooltip, () -> e, JADE_CONFIG);
        return tooltip.lines;
    }

    /** The console's look: prints Jade's lines for the entity. */
    public static void look(Entity e) {
        for (Component line : jadeLines(e)) System.out.println("[jade] " + line.getString());
    }

    /** JEI's info pages for a stack (same item), each a list of lines. */
    public static List<List<Component>> jeiInfo(ItemStack stack) {
        ensureClient();
        List<List<Component>> out = new ArrayList<>();
        for (IRecipeRegistration.InfoPage p : JEI_PAGES.pages)
            if (p.ingredient() instanceof ItemStack s && s.m_41720_() == stack.m_41720_()) out.add(p.lines());
        return out;
    }

    /** Whether JEI's list no longer shows the stack's item. */
    public static boolean jeiHidden(ItemStack stack) {
        ensureClient();
        for (Object o : JEI_INGREDIENTS.removed) if (o instanceof ItemStack s && s.m_41720_() == stack.m_41720_()) return true;
        return false;
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        while (showUses.m_90859_()) { // consumeClick
            var player = Minecraft.m_91087_().f_91074_;
            ItemStack held = player == null ? ItemStack.f_41583_ : player.m_21205_(); // getMainHandItem
            if (held.m_41619_()) { System.out.println("[jei] nothing held"); continue; }
            String name = held.m_41786_().getString(); // getHoverName
            if (jeiHidden(held)) System.out.println("[jei] " + name + " is hidden from the ingredient list");
            List<List<Component>> pages = jeiInfo(held);
            if (pages.isEmpty()) System.out.println("[jei] no information for " + name);
            for (List<Component> page : pages) {
                System.out.println("[jei] information: " + name);
                for (Component line : page) System.out.println("[jei]   " + line.getString());
            }
        }
    }

    /** TerraBlender builds the overworld's biome layout as the server starts: each region adds its biomes (its swaps are kept by the region). */
    @SubscribeEvent
    public static void serverStarting(ServerStartingEvent event) {
        var biomes = event.getServer().m_206579_().<net.minecraft.world.level.biome.Biome>m_6632_(Registries.f_256952_).orElse(null); // registryAccess().registry(BIOME)
        for (Region region : Regions.REGIONS) {
            // The mapper drops every biome point a region adds, while TerraBlender feeds them into
            // the overworld's biome source.
            if (region.biomeSwaps().isEmpty()) region.addBiomes(biomes, point -> {});
            StringBuilder swaps = new StringBuilder();
            region.biomeSwaps().forEach((from, to) -> swaps.append(swaps.length() == 0 ? "" : ", ").append(from.m_135782_()).append(" -> ").append(to.m_135782_())); // location()
            System.out.println("[terrablender] region " + region.getName() + " (" + region.getType() + ", weight " + region.getWeight() + "): " + swaps);
        }
    }

    /** Curios' own command: /curios replace <slot> <index> <player> with <item> puts the item in that curio slot (slot head, index 0 here). */
    @SubscribeEvent
    public static void commands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> d = event.getDispatcher();
        d.register(Commands.m_82127_("curios").then(Commands.m_82127_("replace") // literal
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(Compat::curiosReplace)))); // argument
    }

    private static int curiosReplace(CommandContext<CommandSourceStack> c) {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+");
        if (a.length < 5 || !a[3].equals("with")) return fail(c, "Usage: /curios replace <slot> <index> <player> with <item> [count]");
        // Only slot head, index 0, is known here, while Curios accepts any registered slot type
        // and index.
        if (!a[0].equals("head") || !a[1].equals("0")) return fail(c, "No curio slot " + a[0] + " " + a[1]);
        ServerPlayer player = c.getSource().m_81377_().m_6846_().m_11255_(a[2]); // getServer().getPlayerList().getPlayerByName
        if (player == null) return fail(c, "No player " + a[2]);
        Item item = BuiltInRegistries.f_257033_.m_7745_(a[4].contains(":") ? new ResourceLocation(a[4]) : new ResourceLocation("minecraft", a[4])); // ITEM.get
        if (item == null || (item == Items.f_41852_ && !a[4].endsWith("air"))) return fail(c, "Unknown item " + a[4]);
        ItemStack stack = new ItemStack(item, a.length > 5 ? Integer.parseInt(a[5]) : 1);
        CuriosApi.slots(player).head = stack;
        c.getSource().m_288197_(() -> Component.m_237113_("Replaced curio in slot head 0 of " + player.m_36316_().getName() + " with ") // sendSuccess, literal
                .m_7220_(stack.m_41619_() ? Component.m_237113_("nothing") : stack.m_41786_()), true); // append
        return 1;
    }

    private static int fail(CommandContext<CommandSourceStack> c, String message) {
        c.getSource().m_81352_(Component.m_237113_(message)); // sendFailure
        return 0;
    }
}
