// Build helper, run by Maven at generate-sources with the JDK alone (java AndroidRes.java BASEDIR).
// It does for this Maven build what Android's Gradle plugin would: unpacks the AARs listed in
// target/aars.txt into target/classes, makes their res readable by Debian's aapt (aapt1), pins the
// app's resource ids from the hand-kept R.java files with a generated public.xml, packages
// target/resources.ap_ with aapt and writes the libraries' R classes into target/generated-sources/r.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: main sets target first, and writeLibraryR reads it later. The macros map
 * and newIds fill up during main, and publicXml reads newIds after that.
 */
public class AndroidRes {
    /**
     * The framework resources are passed to aapt with -I, so android: attributes and styles
     * resolve against them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * toAndroidx applies these prefix pairs in order. The specific ViewPager entry comes before
     * the general v4/view/ one, so android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager, while android/support/v4/view/ViewCompat becomes
     * androidx/core/view/ViewCompat.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    /**
     * Matches id declarations such as @+id/title; dots are allowed in the name.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Captures a macro definition's name and text; a definition whose text contains a tag does not
     * match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static Path target;
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Sorted and duplicate-free, so the generated id file lists each id once, in name order.
     */
    static final Set<String> newIds = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        target = base.resolve("target");
        Path work = target.resolve("aar"), classes = target.resolve("classes");
        deleteTree(work);
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        // aars.txt holds paths joined by the platform path separator; after trimming, entries that
        // do not end in .aar, such as plain jars, are ignored.
        for (String s : Files.readString(target.resolve("aars.txt")).split(File.pathSeparator)) {
            if (s.trim().endsWith(".aar")) aars.add(Paths.get(s.trim()));
        }
        // Unpack every AAR: classes into target/classes, res and R.txt into target/aar/NAME.
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : aars) {
            // Gives one folder per AAR, e.g. foo-1.0.aar gets target/aar/foo-1.0.
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            libDirs.add(dir);
            // Only AARs whose path contains this marker get their classes rewritten from
            // android.support names to androidx names.
            boolean support = aar.toString().contains("scwang90");
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Reads only the current entry; getNextEntry then moves on to the next one.
                    byte[] data = zin.readAllBytes();
                    // Both the main classes.jar and any jars bundled under libs/ are merged into
                    // target/classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipClasses(data, classes, support);
                    } else if (!e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        // Resource folders qualified above v29 are dropped, e.g. res/values-v30/
                        // or res/values-night-v31/, while res/drawable-v21/ and unqualified
                        // folders are kept.
                        if (n.startsWith("res/") && newerThanQ(n)) continue;
                        write(dir.resolve(n), data);
                    }
                }
            }
        }
        // Fix library res for aapt1 (see shared notes in README): macros are inlined, <id> tags
        // become items, android: attrs lose their format, fraction dimens become items, lStar is kept
        // as a plain float attr.
        for (Path dir : libDirs) for (Path f : xmlFiles(dir.resolve("res"))) {
            // This first pass gathers every library's macros before any file changes, since a
            // reference in one library can name a macro defined in another.
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path dir : libDirs) for (Path f : xmlFiles(dir.resolve("res"))) {
            String s = Files.readString(f), o = s;
            // The tag rewrites apply only to values folders, but macro references are replaced in
            // every XML file.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // The definitions can be removed because their values are already in the macros
                // map.
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                // Strips the format in either attribute order, e.g. <attr name="android:textSize"
                // format="dimension"/> becomes <attr name="android:textSize"/>.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                // Only dimen values ending in %, such as 50%, are rewritten as dimen items.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // This runs after the format stripping, so a declaration first given with a format
                // is reduced to the bare form and is then matched here.
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            }
            // A reference is replaced only when a closing quote or a tag follows it, so replacing
            // @macro/a leaves @macro/ab untouched.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            // Files with no changes are not rewritten.
            if (!s.equals(o)) Files.writeString(f, s);
            // Ids are taken from the rewritten text, layouts included.
            collectIds(s);
        }
        // App res: copied with the generated values (every @+id declared, and public.xml).
        Path appRes = target.resolve("app-res");
        // The folder is cleared and refilled on each run, so files removed from src/main/res do
        // not remain.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        for (Path f : xmlFiles(appRes)) collectIds(Files.readString(f));
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : newIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Every collected id, from the libraries and the app, is declared here as an explicit id
        // item.
        write(appRes.resolve("values/zz_ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        // The app's res comes first, then each library res folder in aars.txt order; the -S flags
        // follow the same order.
        List<Path> resDirs = new ArrayList<>(List.of(appRes));
        for (Path d : libDirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
        // This is written after zz_ids.xml and after all ids are collected, because publicXml
        // scans these folders and reads newIds.
        write(appRes.resolve("values/public.xml"), publicXml(base, resDirs).getBytes(StandardCharsets.UTF_8));

        // -J names the folder for aapt's R.java. --output-text-symbols writes target/R.txt, which
        // writeLibraryR reads afterwards.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
            "-F", target.resolve("resources.ap_").toString(), "-J", target.resolve("aapt-r").toString(),
            "--output-text-symbols", target.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Files.createDirectories(target.resolve("aapt-r"));
        // inheritIO sends aapt's output to the build log, and a non-zero exit stops the build with
        // an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // This runs only after aapt has succeeded, because it reads the ids from aapt's R.txt.
        writeLibraryR(libDirs, target.resolve("generated-sources/r"));
    }

    static boolean newerThanQ(String name) {
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(name);
        // Folders without a -vN qualifier do not match, so they are kept.
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void collectIds(String s) {
        Matcher m = NEW_ID.matcher(s);
        while (m.find()) newIds.add(m.group(1));
    }

    // public.xml pins every (type, name) of the hand-kept R.java files that some res dir defines.
    static String publicXml(Path base, List<Path> resDirs) throws IOException {
        // Maps each resource type to the names that the res folders define for it.
        Map<String, Set<String>> defined = new HashMap<>();
        // Maps a style's underscore form, as R.java fields spell it, back to its real name, e.g.
        // Theme_App to Theme.App.
        Map<String, String> styleNames = new HashMap<>();
        Pattern valueItem = Pattern.compile("<(color|string|dimen|style|attr|bool|integer|array|string-array|item)\\s+(?:[^>]*?\\s)?name=\"([^\"]+)\"([^>]*)>");
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.list(dir)) {
                for (Path folder : s.collect(Collectors.toList())) {
                    // The type is the folder name before the first dash, e.g. drawable-hdpi gives
                    // drawable.
                    String type = folder.getFileName().toString().split("-")[0];
                    try (Stream<Path> files = Files.list(folder)) {
                        for (Path f : files.collect(Collectors.toList())) {
                            if (!type.equals("values")) {
                                // A file resource is named by its file name up to the first dot,
                                // so ic_x.9.png defines drawable ic_x.
                                defined.computeIfAbsent(type, k -> new HashSet<>()).add(f.getFileName().toString().replaceAll("\\..*$", ""));
                                continue;
                            }
                            Matcher m = valueItem.matcher(Files.readString(f));
                            while (m.find()) {
                                String t = m.group(1), name = m.group(2);
                                if (t.equals("item")) {
                                    Matcher tm = Pattern.compile("type=\"([^\"]+)\"").matcher(m.group(0));
                                    // An item with no type attribute, such as an item inside a
                                    // style, defines nothing and is skipped.
                                    if (!tm.find()) continue;
                                    t = tm.group(1);
                                }
                                if (t.equals("style")) styleNames.put(name.replace('.', '_'), name);
                                defined.computeIfAbsent(t, k -> new HashSet<>()).add(name);
                            }
                        }
                    }
                }
            }
        }
        // Ids declared with @+id count as defined even when no values file lists them.
        defined.computeIfAbsent("id", k -> new HashSet<>()).addAll(newIds);
        Map<String, String> pins = new TreeMap<>();
        // A class line sets the current type, and each field line under it gives a name and a
        // decimal value.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("public static int (\\w+) = (\\d+);");
        // A later file in this list overwrites an earlier file's pin for the same type and name.
        for (String rFile : List.of("com/garvira/ecdict/R.java", "com/calnotix/chatui/R.java", "com/galvanix/cim/R.java", "com/ph/tomarket/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(rFile))) {
                Matcher c = cls.matcher(line), f = field.matcher(line);
                if (c.find()) type = c.group(1);
                else if (f.find() && type != null && !type.equals("styleable")) {
                    // Style fields are looked up by their underscore form; one whose dotted name
                    // no values file gave becomes null and is dropped.
                    String name = type.equals("style") ? styleNames.get(f.group(1)) : f.group(1);
                    if (name == null || !defined.getOrDefault(type, Set.of()).contains(name)) continue;
                    // The NUL separator keeps type and name apart inside one sorted key. The value
                    // is printed as 8 hex digits, e.g. 2131034112 becomes 0x7f050000.
                    pins.put(type + "\0" + name, String.format("0x%08x", Long.parseLong(f.group(2))));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String[] tn = e.getKey().split("\0");
            sb.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        return sb.append("</resources>\n").toString();
    }

    // Each library's R, with the names of its R.txt and the values aapt gave them.
    static void writeLibraryR(List<Path> libDirs, Path out) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Each line of aapt's R.txt holds kind, type, name and value, e.g. int id title
        // 0x7f080001.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // The limit of 4 keeps an int[] value such as { 0x7f010000, 0x7f010001 } in one piece.
            String[] parts = line.split(" ", 4);
            values.put(parts[1] + " " + parts[2], parts[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Path dir : libDirs) {
            Path rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            // A library without an R.txt or a manifest gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // The app's own package is skipped; its R.java is one of the source files that
            // publicXml reads.
            if (!m.find() || m.group(1).equals("com.garvira.ecdict")) continue;
            // Libraries that declare the same package share one R class, and the sets merge
            // duplicate entries.
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] parts = line.split(" ", 4);
                // Entries are kept per type as "kind name"; lines with fewer than four parts are
                // skipped.
                if (parts.length == 4) types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(parts[0] + " " + parts[2]);
            }
        }
        // Old output is removed first, so packages that are no longer present disappear.
        deleteTree(out);
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String kindName : type.getValue()) {
                    String[] kn = kindName.split(" ");
                    // A name that aapt did not emit gets 0, or an empty array, instead of a value.
                    String v = values.get(type.getKey() + " " + kn[1]);
                    if (kn[0].equals("int[]")) sb.append("    public static int[] ").append(kn[1]).append(" = ").append(v == null ? "{ }" : v).append(";\n");
                    else sb.append("    public static int ").append(kn[1]).append(" = ").append(v == null ? "0" : v).append(";\n");
                }
                sb.append("  }\n");
            }
            // The file path follows the package, e.g. a.b gives a/b/R.java.
            write(out.resolve(pkg.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void unzipClasses(byte[] jar, Path classes, boolean support) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Only class files are copied; other resources inside the jar are dropped.
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                byte[] data = zin.readAllBytes();
                write(classes.resolve(e.getName()), support ? toAndroidx(data) : data);
            }
        }
    }

    // Rewrites the android.support names in a class file's constant pool to their androidx names.
    static byte[] toAndroidx(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the minor and major versions are copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool holds count-1 slots, indexed from 1, and each entry's tag decides how many
        // bytes follow it.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Tag 1 is a string in the class file's modified UTF-8 with a two-byte length,
                    // the same format readUTF and writeUTF use. These are the only entries
                    // rewritten.
                    String s = in.readUTF();
                    for (String[] r : SUPPORT_TO_ANDROIDX) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                    break;
                // These tags carry one two-byte index: class, string, method type, module and
                // package.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // A method handle carries one kind byte and a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Long and double entries take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // The remaining tags carry four bytes: int, float, the field and method refs,
                // name-and-type, and the dynamic entries.
                default: out.writeInt(in.readInt()); break;
            }
        }
        // Everything after the pool is copied unchanged; pool indices stay valid because the entry
        // count does not change.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // A missing folder yields an empty list.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        // Creates parent folders as needed; an existing file is overwritten.
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Only regular files are copied; write recreates the folder structure beneath them.
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) write(to.resolve(from.relativize(p).toString()), Files.readAllBytes(p));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
