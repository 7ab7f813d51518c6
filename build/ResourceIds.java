// Build step: writes values/public.xml (and ids.xml) from the given R.java for the resources
// that src/main/res defines, so that aapt gives each of them the id R.java has.
// Usage: java build/ResourceIds.java R.java RES_DIR OUT_DIR
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rebuilds resource id assignments so that a fresh aapt run reuses the ids found in an earlier
 * generated Java source. The method first scans that source line by line and maps each resource
 * type to name and hex id. It then walks the resource directory to collect the names each type
 * defines there. Finally it writes a public entry for each defined name whose id is known, plus an
 * ids.xml item for each one of type id. Types or names found on only one side are dropped without
 * a message.
 */
public class ResourceIds {
    public static void main(String[] args) throws IOException {
        // Sorted maps, so the output lists types and then names alphabetically.
        Map<String, Map<String, String>> rIds = new TreeMap<>();
        String type = null;
        Matcher m;
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            // A class header sets the type for the int fields after it. Only lowercase hex ids of
            // 0x7f plus six digits match, so int[] arrays and small index constants are skipped.
            if ((m = Pattern.compile("static final class (\\w+)").matcher(line)).find()) type = m.group(1);
            else if ((m = Pattern.compile("static final int (\\w+)=(0x7f[0-9a-f]{6});").matcher(line)).find())
                rIds.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), m.group(2));
        }
        Map<String, Set<String>> defined = new TreeMap<>();
        Path res = Paths.get(args[1]);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern element = Pattern.compile("<(string|color|dimen|style|attr|integer|bool|item)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
        Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
        for (Path f : files) {
            // The type is the parent directory name up to the first dash, so drawable-hdpi/a.png
            // counts as drawable and values-en/strings.xml counts as values.
            String dir = f.getParent().getFileName().toString().split("-")[0];
            String name = f.getFileName().toString();
            // Non-XML files get empty text, so only their file names count.
            String text = name.endsWith(".xml") ? new String(Files.readAllBytes(f), StandardCharsets.UTF_8) : "";
            if (dir.equals("values")) {
                m = element.matcher(text);
                while (m.find()) {
                    String t = m.group(1);
                    if (t.equals("item")) {
                        Matcher it = itemType.matcher(m.group(0));
                        // An item with no type attribute, such as an entry inside a style, is
                        // skipped.
                        if (!it.find()) continue;
                        t = it.group(1);
                    }
                    defined.computeIfAbsent(t, k -> new TreeSet<>()).add(m.group(2));
                }
            } else {
                // Drops the extension and a nine-patch .9: bg.9.png gives bg, and act_title.xml
                // gives act_title.
                defined.computeIfAbsent(dir, k -> new TreeSet<>()).add(name.replaceAll("(\\.9)?\\.[^.]+$", ""));
            }
            // Each XML file, values or not, adds every @+id name it declares.
            m = Pattern.compile("@\\+id/(\\w+)").matcher(text);
            while (m.find()) defined.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
            Map<String, String> known = rIds.get(e.getKey());
            if (known == null) continue;
            for (String n : e.getValue()) {
                // Generated field names use underscores where resource names have dots, so style
                // Theme.App is looked up as Theme_App but written out with its dot.
                String id = known.get(n.replace('.', '_'));
                if (id == null) continue;
                pub.append("  <public type=\"").append(e.getKey()).append("\" name=\"").append(n)
                        .append("\" id=\"").append(id).append("\"/>\n");
                if (e.getKey().equals("id")) ids.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
            }
        }
        Path out = Paths.get(args[2], "values");
        Files.createDirectories(out);
        Files.write(out.resolve("public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(out.resolve("ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }
}
