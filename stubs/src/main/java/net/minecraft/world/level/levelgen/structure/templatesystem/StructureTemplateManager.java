// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;

/** Loads templates from data/NAMESPACE/structures/PATH.nbt on the classpath, like a data pack's. */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return templates.computeIfAbsent(id, this::load); } // get(ResourceLocation)

    private Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            CompoundTag tag = NbtIo.m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
            ListTag size = tag.m_128437_("size", 3);
            StructureTemplate template = new StructureTemplate();
            // Only the size is read, and a size list without three ints leaves 0, 0, 0; the game's
            // template also loads blocks, palettes and entities.
            if (size.size() == 3) template.m_163806_(new Vec3i(((NumericTag) size.get(0)).m_7047_(), ((NumericTag) size.get(1)).m_7047_(), ((NumericTag) size.get(2)).m_7047_()));
            return Optional.of(template);
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}
