// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) { this.result = result; this.object = object; }

    public InteractionResult m_19089_() { return result; } // getResult()
    public T m_19095_() { return object; } // getObject()

    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, object); } // success()
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(InteractionResult.CONSUME, object); } // consume()
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); } // pass()
    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>(InteractionResult.FAIL, object); } // fail()
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) { return clientSide ? m_19090_(object) : m_19096_(object); } // sidedSuccess()
}
