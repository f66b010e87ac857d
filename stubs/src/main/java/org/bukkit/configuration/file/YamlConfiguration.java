// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> map) {
        super(map);
    }

    /** A missing or empty file loads as an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        Map<?, ?> loaded = null;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            loaded = new Yaml().load(reader);
        } catch (IOException e) {
            // not there yet
        }
        return new YamlConfiguration(loaded == null ? new LinkedHashMap<>() : withStringKeys(loaded));
    }

    /** YAML reads a key such as 1 as a number; configuration keys are strings. */
    private static Map<String, Object> withStringKeys(Map<?, ?> loaded) {
        Map<String, Object> map = new LinkedHashMap<>();
        loaded.forEach((key, value) -> map.put(key.toString(), value instanceof Map<?, ?> section ? withStringKeys(section) : value));
        return map;
    }
}
