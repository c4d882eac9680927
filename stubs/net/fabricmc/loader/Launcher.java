// Fabric Loader stand-in: the start, with the Mixin and property services that apply the mods' mixins.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final List<Mod> MODS = new ArrayList<>();
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private static final List<String> GAME_PACKAGES = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.fabric."));
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IConsumer<Phase> phases;
	private static IMixinTransformer transformer;

	record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {
	}

	record Key(String name) implements IPropertyKey {
	}

	public static void main(String[] args) throws Exception {
		if (transformer == null) {
			MixinBootstrap.init();
			for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
				// Entrypoints and mixins are read only as lists of plain strings, while
				// fabric.mod.json also allows objects in both, which Gson cannot read into this
				// record.
				Mod mod = read(url, Mod.class);
				MODS.add(mod);
				// A mod without a main entrypoint fails here, though Fabric Loader accepts one;
				// the package of each main class is also loaded through the game loader below.
				mod.entrypoints().get("main").forEach(main -> GAME_PACKAGES.add(main.substring(0, main.lastIndexOf('.') + 1)));
				mod.mixins().forEach(Mixins::addConfiguration);
				URL lang = PARENT.getResource("assets/" + mod.id() + "/lang/en_us.json");
				if (lang != null) LANGUAGE.putAll(read(lang, Map.class));
			}
			phases.accept(Phase.DEFAULT);
			transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		}
		ClassLoader game = new ClassLoader(PARENT) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (GAME_PACKAGES.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		for (String kind : List.of("main", "client")) {
			for (Mod mod : MODS) {
				for (String entrypoint : mod.entrypoints().getOrDefault(kind, List.of())) {
					Object initializer = game.loadClass(entrypoint).getConstructor().newInstance();
					if (initializer instanceof ModInitializer common) common.onInitialize();
					else ((ClientModInitializer) initializer).onInitializeClient();
				}
			}
		}
		game.loadClass("net.minecraft.GameConsole").getMethod("run", Map.class).invoke(null, LANGUAGE);
	}

	private static <T> T read(URL url, Class<T> type) throws IOException {
		try (Reader in = new InputStreamReader(url.openStream())) {
			return new Gson().fromJson(in, type);
		}
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		phases = phaseConsumer;
	}

	@Override
	public String getName() {
		return "Launcher";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return null;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return PARENT.getResourceAsStream(name);
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		PROPERTIES.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) PROPERTIES.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(getProperty(key), defaultValue);
	}
}
