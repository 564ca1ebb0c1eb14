// Plays the game's part: loads the mod named on the command line, then plays a short round.
package standin;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Launcher {
    public static String load(String modClassName) throws Exception {
        String toml = new String(Launcher.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !toml.contains("modId=\"" + mod.value() + "\"")) {
            throw new IllegalStateException(modClassName + " is not the mod that META-INF/neoforge.mods.toml declares");
        }
        IEventBus bus = BusBuilder.builder().build();
        // The mod constructor gets only the bus; the game's loader can also pass a mod container
        // and dist.
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        for (Registry<?> registry : List.of(Registries.BLOCK, Registries.FLUID, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new RegisterCapabilitiesEvent());
        bus.post(new RegisterMenuScreensEvent());
        return mod.value();
    }

    public static void main(String[] args) throws Exception {
        String modId = load(args[0]);
        CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get(new ResourceLocation(modId, "tab"));
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems());
        ServerLevel level = new ServerLevel();
        Player player = new Player(level, false);
        String[] fluids = {"lava", "water", "milk"};
        for (int i = 0; i < 3; i++) {
            level.setBlock(new BlockPos(4 * i, 0, 0), Registries.BLOCK.get(new ResourceLocation(modId, "infinite_" + fluids[i] + "_block")).defaultBlockState(), Block.UPDATE_ALL);
            player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET, 2));
            click(player, 4 * i);
            System.out.println("Two empty buckets in hand on the " + fluids[i] + " block: inventory " + player.getInventory().items.subList(0, 4));
        }
        player.setItemInHand(MAIN_HAND, new ItemStack(Registries.ITEM.get(new ResourceLocation(modId, "infinite_configurator"))));
        AbstractContainerScreen<?> screen = click(player, 0);
        System.out.println("Configurator on the lava block opens its screen: " + labels(screen));
        for (Button button : screen.children()) {
            button.onPress();
            screen.tick();
            System.out.println("Button pressed, next screen tick: " + labels(screen));
        }
        click(player, 4).children().get(0).onPress();
        for (int x = 0; x <= 4; x += 4) {
            level.setBlock(new BlockPos(x, 1, 0), Blocks.CAULDRON.defaultBlockState(), Block.UPDATE_ALL);
        }
        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        System.out.println("Auto fill on at lava and water, 20 ticks: cauldrons " + level.getBlockState(new BlockPos(0, 1, 0)) + ", " + level.getBlockState(new BlockPos(4, 1, 0)));
        BlockPos lava = new BlockPos(0, 0, 0);
        BlockEntity entity = level.getBlockEntity(lava), loaded = entity.getType().create(lava, entity.getBlockState());
        CompoundTag saved = entity.saveWithoutMetadata(level.registryAccess());
        loaded.loadWithComponents(saved, level.registryAccess());
        System.out.println("Lava block entity saved " + saved + ", loaded into a new one: " + loaded.saveWithoutMetadata(level.registryAccess()));
        level.destroyBlock(lava, true);
        System.out.println("Lava block broken: " + level.getBlockState(lava) + " left, dropped " + level.getDrops());
    }

    private static AbstractContainerScreen<?> click(Player player, int x) {
        Minecraft.getInstance().gameMode.useItemOn(player, MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(x, 0, 0)));
        return Minecraft.getInstance().screen;
    }

    private static List<String> labels(AbstractContainerScreen<?> screen) {
        return screen.children().stream().map(button -> button.getMessage().getString()).toList();
    }
}
