/*
 * Keeps settings in memory as java.util.Properties; load reads the file only if it exists, and
 * nothing reaches disk until save.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

// Stand-in for the host server's plug-in API: a settings file in java.util.Properties form.
public class PropertiesFile {
    private final String fileName;
    private final Properties properties = new Properties();

    public PropertiesFile(String fileName) {
        this.fileName = fileName;
    }

    public void load() throws IOException {
        if (new File(fileName).exists()) {
            try (InputStream in = new FileInputStream(fileName)) {
                properties.load(in);
            }
        }
    }

    public void save() throws IOException {
        try (OutputStream out = new FileOutputStream(fileName)) {
            properties.store(out, null);
        }
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(properties.getProperty(key));
    }

    public void setBoolean(String key, boolean value) {
        properties.setProperty(key, String.valueOf(value));
    }
}
