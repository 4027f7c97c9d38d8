/*
 * Builds the Android pieces that a plain Maven compile lacks: main unpacks AARs into class trees,
 * then, unless the resource apk is already newer than the app's res and manifest, copies and
 * rewrites library res, builds a framework overlay apk, runs aapt and writes one R class per
 * library package. The static target path is set first in main, and every helper resolves against
 * it. copyLibraryRes must run before frameworkOverlay, which scans the copied res. aapt's R.txt
 * must exist before writeLibraryR reads it. External tools run through output and run.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Run by Maven before compiling (see pom.xml). Maven puts no AAR on a class path and builds no
 * Android resources, so this:
 * 1. unzips each AAR that the dependency plugin listed and puts its classes into target/classes
 *    (target/test-classes for test-only ones);
 * 2. copies the libraries' res, rewritten where Debian's aapt (API 29) cannot read it;
 * 3. builds a small "android" package that declares the framework resources newer than API 29
 *    that the libraries use, with their real ids read from android.R in the android-all jar;
 * 4. runs aapt for the app's R.java, R.txt and resource apk, and writes an R class for each
 *    library package with the app's ids.
 * Arguments: the target directory and the android-all jar.
 */
public class Prepare {
    /**
     * The framework apk is the base include of the app's aapt run, and its dump tells
     * frameworkOverlay which android names already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Stays null until main assigns it, so copyLibraryRes and frameworkOverlay work only after
     * main has started.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        // Each list is one line of AAR paths joined by the path separator. The loop walks the test
        // list, and membership in the main list only picks the output tree and whether the
        // library's res and R are used.
        List<String> main = read(target.resolve("aars-main.txt"));
        List<String> all = read(target.resolve("aars-test.txt"));
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        List<Path> libs = new ArrayList<>();
        for (String aar : all) {
            // The unpack directory is the AAR's file name with ".aar" removed, e.g.
            // /m2/foo-1.2.aar becomes target/aars/foo-1.2.
            Path dir = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            // An existing directory counts as already done, so a cached AAR is neither unpacked
            // again nor has its jars recopied into the class tree.
            if (!Files.isDirectory(dir)) {
                unzip(Files.newInputStream(Paths.get(aar)), dir, name -> true);
                Path out = main.contains(aar) ? classes : testClasses;
                try (var jars = Files.walk(dir)) {
                    // Every jar anywhere in the AAR, classes.jar and any under libs, is merged
                    // into one tree. META-INF entries are dropped so manifests and signature files
                    // stay out of the class output.
                    for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).toList()) {
                        unzip(Files.newInputStream(jar), out, name -> !name.startsWith("META-INF/"));
                    }
                }
            }
            // Added even when the AAR was cached, so the res and R steps below still see every
            // main library.
            if (main.contains(aar)) libs.add(dir);
        }
        Path project = Paths.get("").toAbsolutePath();
        Path res = project.resolve("src/main/res");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        // Skips all resource work when the apk is newer than every file under res and the
        // manifest. Library res changes alone do not trigger a rebuild, and the generated sources
        // from the last run stay in place.
        if (Files.exists(apk) && newest(res) < Files.getLastModifiedTime(apk).toMillis()
                && Files.getLastModifiedTime(manifest).toMillis() < Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        List<Path> libRes = copyLibraryRes(libs);
        Path overlay = frameworkOverlay(args[1], libRes);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        // -m writes R.java under package directories in gen. --auto-add-overlay lets library res
        // add names the app lacks. The overlay apk is a second -I, so the newer android: names
        // resolve with their real ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-I", overlay.toString(), "-S", res.toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        run(cmd);
        // Reads the R.txt that --output-text-symbols just wrote into the symbols directory.
        writeLibraryR(libs, symbols.resolve("R.txt"), gen);
    }

    /**
     * A blank or whitespace-only file gives an empty list. Otherwise the text is split on ':' on
     * Unix or ';' on Windows.
     */
    static List<String> read(Path file) throws IOException {
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    interface Filter { boolean keep(String name); }

    /**
     * Closing the ZipInputStream also closes the given stream. Directory entries are skipped
     * because parent directories are created from each file's own path. Existing files are
     * overwritten.
     */
    static void unzip(InputStream in, Path dir, Filter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Files.copy reads the zip stream only up to the end of the current entry, so the
                // loop can move on to the next one.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * The directory's own time is included. File.lastModified gives 0 on error, and a missing
     * directory also gives 0, which lets the apk check pass.
     */
    static long newest(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return 0;
        try (var files = Files.walk(dir)) {
            return files.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    /** The libraries' res, copied with the rewrites that aapt1 needs. */
    static List<Path> copyLibraryRes(List<Path> libs) throws IOException {
        // Macros from all libraries go into one map before any file is rewritten, so one library
        // can use a macro defined in another. On a duplicate name the later library wins.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path lib : libs) {
            Path values = lib.resolve("res/values/values.xml");
            if (Files.exists(values)) {
                Matcher m = macro.matcher(Files.readString(values));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        List<Path> out = new ArrayList<>();
        for (Path lib : libs) {
            Path src = lib.resolve("res");
            // Libraries without res are skipped, so the returned list can be shorter than libs.
            if (!Files.isDirectory(src)) continue;
            Path dst = target.resolve("library-res").resolve(lib.getFileName());
            try (var files = Files.walk(src)) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    Path to = dst.resolve(src.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    // Only XML is rewritten. Images and other binaries are copied byte for byte.
                    if (!f.toString().endsWith(".xml")) {
                        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                        continue;
                    }
                    String text = Files.readString(f);
                    // Macro definitions are removed from the copy, since aapt1 cannot read the
                    // macro element.
                    text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    // Up to five passes, because a macro's value may itself name another macro:
                    // @macro/a with value @macro/b becomes b's value on the second pass. Unknown
                    // names become @null.
                    for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                        m.appendTail(sb);
                        text = sb.toString();
                    }
                    // Rewrites applied to every XML file: <id name="x"/> becomes an id item; "@id/
                    // becomes "@+id/ so aapt creates ids it has not seen declared; format is
                    // removed from redeclared android: attrs in either attribute order; and <dimen
                    // name="w">50%</dimen> becomes an item of type dimen with format fraction.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("\"@id/", "\"@+id/")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                    Files.writeString(to, text);
                }
            }
            out.add(dst);
        }
        return out;
    }

    /** An apk of package "android" that declares the newer framework names the libraries use. */
    static Path frameworkOverlay(String androidAll, List<Path> libRes) throws Exception {
        // Holds "type/name" keys, e.g. "attr/foo", for each spec line of the framework apk dump.
        Set<String> known = new HashSet<>();
        Matcher spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):")
                .matcher(output(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (spec.find()) known.add(spec.group(1) + "/" + spec.group(2));
        Set<String> used = new TreeSet<>();
        // Group 4 catches name="android:x" (style items, attr declarations) as attr/x. Otherwise
        // group 2 gives the type, as in @android:color/x, and without it (?android:x or
        // ?android:attr/x) the name counts as an attr. The TreeSet keeps the overlay's entries
        // sorted.
        Pattern ref = Pattern.compile("(?:@|\\?)android:(attr/)?([a-z]+/)?([A-Za-z0-9_.]+)|name=\"android:([A-Za-z0-9_]+)\"");
        for (Path dir : libRes) {
            try (var files = Files.walk(dir)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        if (m.group(4) != null) used.add("attr/" + m.group(4));
                        else if (m.group(2) != null) used.add(m.group(2) + m.group(3));
                        else used.add("attr/" + m.group(3));
                    }
                }
            }
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        // The null parent keeps the build's own classes out, so android.R comes only from the
        // android-all jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String name : used) {
                if (known.contains(name)) continue;
                String type = name.substring(0, name.indexOf('/')), entry = name.substring(name.indexOf('/') + 1);
                Field field;
                try {
                    // Style names use dots where field names use underscores, e.g. Theme.Foo
                    // becomes field Theme_Foo. Names missing from android.R are skipped.
                    field = loader.loadClass("android.R$" + type).getField(entry.replace('.', '_'));
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                if (!Modifier.isStatic(field.getModifiers())) continue;
                // Reads the real framework id, padded to eight hex digits, e.g. 255 becomes
                // "0x000000ff". getInt(null) works only on the static fields checked above.
                String id = String.format("0x%08x", field.getInt(null));
                // The placeholder values are never used for display. Types outside this list, such
                // as drawable, get no entry.
                String body = switch (type) {
                    case "attr" -> "<attr name=\"" + entry + "\"/>";
                    case "color" -> "<color name=\"" + entry + "\">#ff000000</color>";
                    case "dimen" -> "<dimen name=\"" + entry + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + entry + "\"></string>";
                    case "integer" -> "<integer name=\"" + entry + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + entry + "\">false</bool>";
                    case "id" -> "<item type=\"id\" name=\"" + entry + "\"/>";
                    case "style" -> "<style name=\"" + entry + "\"/>";
                    default -> null;
                };
                if (body == null) continue;
                // The public element pins each placeholder to the framework's real id, so the ids
                // compiled into the app match the device.
                values.append("  ").append(body).append("\n  <public type=\"").append(type)
                        .append("\" name=\"").append(entry).append("\" id=\"").append(id).append("\"/>\n");
            }
        }
        values.append("</resources>\n");
        Path dir = target.resolve("framework-overlay");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        // Package "android" makes the overlay's names resolve as android: references.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-overlay.apk");
        // -x asks aapt for the non-application id range that a package named android uses.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** An R class for each library package, holding that library's names with the app's ids. */
    static void writeLibraryR(List<Path> libs, Path appSymbols, Path gen) throws IOException {
        // Splits R.txt lines such as "int attr foo 0x7f010001" into type, class, name and value,
        // keyed by "class name". The styleable arrays keep their braces in the fourth part.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> packages = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path symbols = lib.resolve("R.txt");
            if (!Files.exists(symbols) || !Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            Matcher m = pkg.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // Libraries without a package, or with the app's own package, are skipped, because
            // aapt already wrote the app's R.
            if (!m.find() || m.group(1).equals("com.obronia.videoplayer")) continue;
            // Libraries that share a package merge into one set, and the TreeSet removes duplicate
            // lines.
            Set<String> lines = packages.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(symbols)) {
                String[] p = line.split(" ", 4);
                // Only names the app's R.txt also holds are kept, and the app's whole line is
                // stored, so the values are the app's ids.
                if (p.length == 4 && ids.containsKey(p[1] + " " + p[2])) lines.add(ids.get(p[1] + " " + p[2]));
            }
        }
        for (var e : packages.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                // "int[] styleable Foo { 0x7f010001 }" becomes "public static final int[] Foo =
                // new int[] { 0x7f010001 };" in the inner class styleable.
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(p[0])
                        .append(' ').append(p[2]).append(" = ").append(p[3].replace("{", "new int[] {")).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(body).append("  }\n"));
            java.append("}\n");
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java);
        }
    }

    /**
     * The exit code is ignored and stderr is merged in. Reading all output before waitFor keeps a
     * full pipe from blocking the process.
     */
    static String output(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    /**
     * Output is shown only on failure. The exception names the first two words, e.g. "failed: aapt
     * package".
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }
}
