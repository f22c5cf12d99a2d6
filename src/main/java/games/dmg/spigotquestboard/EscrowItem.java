/*
 * Describes one escrowed reward stack: a material name, a positive amount, optional Base64 of the
 * item's serialized bytes, and an optional readable custom name. The compact constructor
 * normalizes and validates these fields. fromItemStack captures them from a live stack.
 * toItemStack rebuilds the stack, either as a plain material stack or by decoding the bytes and
 * checking them against the envelope's material and amount. inferCustomName fills in a missing
 * name from the serialized bytes and falls back to the unchanged value on any decoding failure.
 */
package games.dmg.spigotquestboard;

import java.util.Base64;
import java.util.Locale;
import java.util.Objects;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Material-limited persistence envelope containing serialized item metadata when available. Entries
 * stored without serialized data fall back to a material stack.
 */
record EscrowItem(
        String material, int amount, String serializedItem, String customName) {
    EscrowItem {
        Objects.requireNonNull(material, "material");
        // For example, " stone " becomes "STONE", which matches the Material.name() form that
        // deserializeExactItem compares against.
        material = material.trim().toUpperCase(Locale.ROOT);
        if (material.isEmpty() || "AIR".equals(material)) {
            throw new IllegalArgumentException("Invalid escrow material: " + material);
        }
        if (amount <= 0) {
            throw new IllegalArgumentException("Escrow amount must be positive");
        }
        // A null value means a plain material stack, but an empty or whitespace-only payload is
        // refused.
        if (serializedItem != null && serializedItem.isBlank()) {
            throw new IllegalArgumentException("Serialized item must not be blank");
        }
        customName = normalizeReadableName(customName);
    }

    EscrowItem(String material, int amount, String serializedItem) {
        this(material, amount, serializedItem, null);
    }

    static EscrowItem fromItemStack(ItemStack stack) {
        Objects.requireNonNull(stack, "stack");
        if (isAir(stack.getType()) || stack.getAmount() <= 0) {
            throw new IllegalArgumentException("Reward stack must not be empty");
        }
        // All four fields are read from the same clone, so they describe one consistent snapshot
        // of the stack.
        ItemStack snapshot = stack.clone();
        return new EscrowItem(
                snapshot.getType().name(),
                snapshot.getAmount(),
                Base64.getEncoder().encodeToString(snapshot.serializeAsBytes()),
                readableCustomName(snapshot));
    }

    /**
     * Attempts to restore a readable name from the serialized item data. If the stored data cannot
     * be read, returns this value unchanged.
     */
    EscrowItem inferCustomName() {
        if (customName != null || serializedItem == null) {
            return this;
        }
        try {
            String inferred = readableCustomName(deserializeExactItem());
            return inferred == null
                    ? this
                    : new EscrowItem(material, amount, serializedItem, inferred);
        } catch (RuntimeException | LinkageError ignored) {
            return this;
        }
    }

    ItemStack toItemStack() {
        if (serializedItem == null) {
            // matchMaterial returns null for an unknown name, which becomes a NullPointerException
            // here.
            return new ItemStack(Objects.requireNonNull(Material.matchMaterial(material)), amount);
        }
        return deserializeExactItem();
    }

    private ItemStack deserializeExactItem() {
        ItemStack stack;
        try {
            stack = ItemStack.deserializeBytes(Base64.getDecoder().decode(serializedItem));
        } catch (IllegalArgumentException exception) {
            throw new IllegalStateException("Invalid serialized escrow item", exception);
        }
        // The envelope must agree with the decoded bytes. For example, an entry stored as STONE ×
        // 16 whose bytes decode to 15 stone is refused.
        if (!stack.getType().name().equals(material) || stack.getAmount() != amount) {
            throw new IllegalStateException("Serialized escrow item does not match its envelope");
        }
        return stack;
    }

    private static boolean isAir(Material material) {
        return material == Material.AIR
                || material == Material.CAVE_AIR
                || material == Material.VOID_AIR;
    }

    private static String readableCustomName(ItemStack stack) {
        if (!stack.hasItemMeta()) {
            return null;
        }
        ItemMeta metadata = stack.getItemMeta();
        if (!metadata.hasCustomName()) {
            return null;
        }
        Component name = metadata.customName();
        if (name == null) {
            return null;
        }
        return normalizeReadableName(PlainTextComponentSerializer.plainText().serialize(name));
    }

    private static String normalizeReadableName(String name) {
        if (name == null) {
            return null;
        }
        // Each run of control or whitespace characters collapses to one space before trimming, so
        // "  Gold\n\tSword " becomes "Gold Sword". A name that is blank after this becomes null.
        String normalized =
                name.replaceAll("[\\p{Cntrl}\\s]+", " ").trim();
        return normalized.isEmpty() ? null : normalized;
    }
}
