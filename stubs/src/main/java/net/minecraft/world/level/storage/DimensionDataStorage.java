// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's SavedData by name: loaded from dataFolder/NAME.dat when first asked for, saved back when dirty. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    private File file(String name) { return new File(dataFolder, name + ".dat"); }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent(Function, Supplier, String)
        T data = m_164858_(load, name);
        if (data != null) return data;
        T fresh = create.get();
        m_164855_(name, fresh);
        return fresh;
    }

    @SuppressWarnings("unchecked")
    @Nullable public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) { // get(Function, String)
        SavedData data = cache.get(name);
        if (data == null && !cache.containsKey(name)) {
            File f = file(name);
            if (f.exists()) {
                // Only an IOException is caught and printed to standard error, so an exception
                // thrown by load reaches the caller; the game catches any exception here and logs
                // it.
                try {
                    data = load.apply(NbtIo.m_128937_(f).m_128469_("data"));
                } catch (IOException e) {
                    System.err.println("Error loading saved data: " + name + ": " + e);
                }
            }
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_164855_(String name, SavedData data) { cache.put(name, data); } // set(String, SavedData)

    public void m_78151_() { cache.forEach((name, data) -> { if (data != null) data.m_77757_(file(name)); }); } // save()
}
