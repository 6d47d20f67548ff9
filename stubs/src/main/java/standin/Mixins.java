// Stand-in for Mixin as Forge runs it (SpongePowered Mixin): applies the accessor mixins and the HEAD injections of the mod's mixin configs.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Classes are not rewritten as they load here, so a mixin is applied the other way round: for each
 * target class named by a {@code @Mixin} of the configs that mods.toml lists ({@code [[mixins]] config
 * = "..."}; the config's "mixins" and "client" lists, both sides running in this process), a subclass
 * of the target is generated that implements the mixin interfaces, each {@code @Accessor} reading or
 * writing the target's field. The subclass is a hidden nestmate of the target, so it may reach the
 * target's private fields as the mixed-in method would. Objects made through {@link #create} carry the
 * mixins. A mixin class may inject at the HEAD of target methods: the stand-in's target method calls
 * {@link #head} on entry, which runs the handlers on an instance of the mixin class (not of the target,
 * so a handler may not use {@code this} as the target), and returns early when one cancels.
 */
public final class Mixins {
    private static final Map<Class<?>, Class<?>> MIXED = new HashMap<>();
    private static final Map<String, List<Injector>> INJECTORS = new HashMap<>();
    private static boolean loaded;

    private record Injector(Object handler, Method method, boolean cancellable) {}

    private Mixins() {}

    /** A new instance of the target (its no-argument constructor), with the mixins that target it applied. */
    public static synchronized <T> T create(Class<T> target) {
        load();
        try {
            return target.cast(MIXED.getOrDefault(target, target).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + target.getName(), e);
        }
    }

    /**
     * The HEAD injections into target.method (the target method's arguments passed on), run in order as the method
     * is entered; the first cancelled callback is returned (the method returns its value), else an uncancelled one.
     */
    public static synchronized <R> CallbackInfoReturnable<R> head(Class<?> target, String method, Object... args) {
        load();
        CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, false);
        for (Injector i : INJECTORS.getOrDefault(target.getName() + "." + method, List.of())) {
            callback = new CallbackInfoReturnable<>(method, i.cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = callback;
            try {
                i.method().invoke(i.handler(), withCallback);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (callback.isCancelled()) break;
        }
        return callback;
    }

    /** Reads the mixin configs once and generates the subclass of each target. */
    private static void load() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<Class<?>, List<Class<?>>> byTarget = new LinkedHashMap<>();
        try {
            for (Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml"); tomls.hasMoreElements(); ) {
                String toml = read(tomls.nextElement().openStream());
                Matcher m = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
                while (m.find()) {
                    URL config = loader.getResource(m.group(1));
                    if (config == null) throw new IllegalStateException("mixin config " + m.group(1) + " is missing");
                    JsonObject json = JsonParser.parseString(read(config.openStream())).getAsJsonObject();
                    String pkg = json.get("package").getAsString();
                    for (String list : new String[]{"mixins", "client"}) {
                        if (!json.has(list)) continue;
                        for (JsonElement name : json.getAsJsonArray(list)) {
                            Class<?> mixin = Class.forName(pkg + "." + name.getAsString(), false, loader);
                            Mixin at = mixin.getAnnotation(Mixin.class);
                            if (at == null) throw new IllegalStateException(mixin.getName() + " is not a @Mixin");
                            if (!mixin.isInterface()) injectors(mixin, at.value());
                            else for (Class<?> target : at.value()) byTarget.computeIfAbsent(target, t -> new ArrayList<>()).add(mixin);
                        }
                    }
                }
            }
            for (Map.Entry<Class<?>, List<Class<?>>> e : byTarget.entrySet()) MIXED.put(e.getKey(), generate(e.getKey(), e.getValue()));
        } catch (Exception e) {
            throw new IllegalStateException("applying the mixins failed", e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder out = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) out.append(buf, 0, n);
            return out.toString();
        }
    }

    /** The subclass of target implementing the accessor interfaces, defined beside the target. */
    private static Class<?> generate(Class<?> target, List<Class<?>> mixins) throws ReflectiveOperationException {
        String superName = Type.getInternalName(target);
        String[] interfaces = mixins.stream().map(Type::getInternalName).toArray(String[]::new);
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, superName + "$Mixins", null, superName, interfaces);

        constructor(cw, superName);
        for (Class<?> mixin : mixins) {
            for (Method method : mixin.getDeclaredMethods()) {
                if (!Modifier.isAbstract(method.getModifiers())) continue;
                Accessor accessor = method.getAnnotation(Accessor.class);
                if (accessor == null) throw new IllegalStateException(mixin.getName() + "." + method.getName() + ": only @Accessor methods are applied here");
                accessor(cw, method, field(target, accessor.value().isEmpty() ? fieldName(method.getName()) : accessor.value()));
            }
        }
        cw.visitEnd();
        MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(target, MethodHandles.lookup());
        // A created object's getClass() is this hidden subclass, not the target. Mixin changes the
        // target class itself, so every instance of it carries the mixin.
        return lookup.defineHiddenClass(cw.toByteArray(), true, MethodHandles.Lookup.ClassOption.NESTMATE).lookupClass();
    }

    /** A public no-argument constructor calling the parent's. */
    private static void constructor(ClassWriter cw, String superName) {
        MethodVisitor init = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
    }

    /** The @Inject handlers of a mixin class, kept by target method; they run on one instance of a concrete subclass of the mixin. */
    private static void injectors(Class<?> mixin, Class<?>[] targets) throws ReflectiveOperationException {
        Object handler = null;
        for (Method method : mixin.getDeclaredMethods()) {
            // Methods with other Mixin annotations (@Redirect, @ModifyArg, @Overwrite and the
            // like) are skipped without error, though Mixin would apply them.
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            if (!Arrays.stream(inject.at()).allMatch(at -> at.value().equals("HEAD"))) throw new IllegalStateException(mixin.getName() + "." + method.getName() + ": only HEAD injections are applied here");
            if (handler == null) handler = instance(mixin);
            method.setAccessible(true);
            for (Class<?> target : targets)
                for (String name : inject.method()) INJECTORS.computeIfAbsent(target.getName() + "." + name, k -> new ArrayList<>()).add(new Injector(handler, method, inject.cancellable()));
        }
    }

    /** An instance of a (mostly abstract) mixin class: a concrete subclass defined beside it. */
    private static Object instance(Class<?> mixin) throws ReflectiveOperationException {
        String name = Type.getInternalName(mixin);
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, name + "$Handlers", null, name, null);
        constructor(cw, name);
        cw.visitEnd();
        MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup());
        return lookup.defineHiddenClass(cw.toByteArray(), true, MethodHandles.Lookup.ClassOption.NESTMATE).lookupClass().getDeclaredConstructor().newInstance();
    }

    /** getFoo/isFoo/setFoo name the field foo, as Mixin infers it when @Accessor gives no name. */
    private static String fieldName(String method) {
        String bare = method.replaceFirst("^(get|is|set)", "");
        return Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
    }

    private static Field field(Class<?> target, String name) throws NoSuchFieldException {
        // Superclass fields are found here too. Mixin's @Accessor only finds fields declared in
        // the target class itself.
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            try { return c.getDeclaredField(name); } catch (NoSuchFieldException ignored) { }
        }
        throw new NoSuchFieldException(target.getName() + "." + name);
    }

    /** A getter (no parameters) returns the field; a setter (one parameter) stores it. */
    private static void accessor(ClassWriter cw, Method method, Field field) {
        boolean setter = method.getParameterCount() == 1;
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        String owner = Type.getInternalName(field.getDeclaringClass()), desc = Type.getDescriptor(field.getType());
        MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, method.getName(), Type.getMethodDescriptor(method), null, null);
        mv.visitCode();
        if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, 0);
        if (setter) {
            Type param = Type.getType(method.getParameterTypes()[0]);
            mv.visitVarInsn(param.getOpcode(Opcodes.ILOAD), 1);
            if (!field.getType().isPrimitive() && !field.getType().isAssignableFrom(method.getParameterTypes()[0])) mv.visitTypeInsn(Opcodes.CHECKCAST, Type.getInternalName(field.getType()));
            mv.visitFieldInsn(isStatic ? Opcodes.PUTSTATIC : Opcodes.PUTFIELD, owner, field.getName(), desc);
            mv.visitInsn(Opcodes.RETURN);
        } else {
            mv.visitFieldInsn(isStatic ? Opcodes.GETSTATIC : Opcodes.GETFIELD, owner, field.getName(), desc);
            Class<?> ret = method.getReturnType();
            if (!ret.isPrimitive() && !ret.isAssignableFrom(field.getType())) mv.visitTypeInsn(Opcodes.CHECKCAST, Type.getInternalName(ret));
            mv.visitInsn(Type.getType(ret).getOpcode(Opcodes.IRETURN));
        }
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }
}
