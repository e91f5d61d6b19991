// Stand-in for the Spigot API's FileConfiguration: a YAML file read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<?, ?> loaded = new Yaml().load(in);
            root = loaded == null ? new HashMap<>() : loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value at a path such as glitch.horse.enable, or null. */
    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            // A key that SnakeYAML loads as a number or boolean, such as 1, is never matched here;
            // Spigot turns every key into a string.
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map || value instanceof List ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) list.add(String.valueOf(item));
        }
        return list;
    }
}
