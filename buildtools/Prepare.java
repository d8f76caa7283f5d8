/*
 * Build step run by exec-maven-plugin before kotlinc and javac (see pom.xml).
 *
 * 1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
 *    target/classes (test AARs into target/test-classes), res/ and R.txt into target/aar-res.
 * 2. Rewrites the unpacked res so that Debian's aapt v1 (API 29) reads it, then runs aapt on the app's
 *    manifest and res with the AARs' res as overlays: target/app.ap_ for Robolectric, and R.java for the
 *    app's packages (--extra-packages); writes a slim R for each library package from its R.txt with the
 *    values aapt gave; compiles all R sources into target/classes.
 * 3. Copies src/main/java to target/src-build, less the files named in out-of-build.txt, and the stand-ins
 *    in stubs/lib.
 * 4. Writes Robolectric's test_config.properties.
 *
 * Usage: java buildtools/Prepare.java PROJECT_DIR FRAMEWORK_RES_APK
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * APP_PACKAGE is used in three places. The skip check looks for that package's R.class. The
 * package is left out of library R generation. It is also written as Robolectric's custom package.
 */
public class Prepare {
    static final String APP_PACKAGE = "vod.example";
    /** Every app-side package the code imports R from. */
    static final String[] EXTRA_PACKAGES = {
        "pl.galverex.androidtv.catalog", "app.res", "app", "res", "resources", "com.ixlera.sdk", "uikit", "tvapp",
        "shared.app.base.ui", "pl.galverex.androidtv", "pl.galverex.preview", "pl.draribex.mobile.tv",
        "pl.galverex.android.i18n"
    };

    /**
     * main sets both paths once, before any other step. Every method resolves its paths against
     * them, so nothing else may be called before main assigns them.
     */
    static Path root, target;

    /**
     * Expects the project directory and the framework resource APK as its first two arguments.
     * Runs in a fixed order: runAapt needs the res directories and R.txt files that the main AAR
     * unpack collects. Any exception stops the remaining steps.
     */
    public static void main(String[] args) throws Exception {
        // Made absolute so the paths passed to aapt and written to test_config.properties do not
        // depend on the working directory.
        root = Paths.get(args[0]).toAbsolutePath();
        target = root.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        List<Path> resDirs = new ArrayList<>();
        // Keyed by library package, so the R sources come out in package order. Two AARs declaring
        // the same package leave the R.txt of the later one in sorted order.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        unpackAars(target.resolve("aars/main"), target.resolve("classes"), resDirs, libraryRTxt);
        // The null collections mean test AARs add classes only to test-classes. Their res is not
        // overlaid and they get no R class.
        unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), null, null);
        runAapt(frameworkRes, resDirs, libraryRTxt);
        copySources();
        writeTestConfig();
    }

    // ---- 1. AARs ----

    static void unpackAars(Path dir, Path classesOut, List<Path> resDirs, Map<String, Path> libraryRTxt)
            throws IOException {
        // A missing directory, such as one with no test AARs, unpacks nothing.
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so extraction order is stable. A class present in two jars ends up as the
            // copy from the later AAR, because copies replace existing files.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, lib.aar unpacks into target/aar-res/lib.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = target.resolve("aar-res").resolve(name);
            // The stamp is named after the classes directory, for example .unpacked-classes or
            // .unpacked-test-classes, so an AAR used by both main and test is extracted once for
            // each. Whether to extract depends only on this file, not on what classesOut holds.
            Path stamp = out.resolve(".unpacked-" + classesOut.getFileName());
            if (!Files.exists(stamp)) {
                // Clears res left by an unfinished earlier extraction, so rewriteRes only ever
                // works on freshly unpacked files.
                deleteTree(out.resolve("res"));
                Files.createDirectories(out);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Every embedded jar is merged into the classes directory. Entries other
                        // than these jars, res, R.txt and the manifest are ignored.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classesOut); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path p = out.resolve(n);
                            Files.createDirectories(p.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // The rewrite runs before the stamp is written. A run interrupted in between
                // leaves no stamp, so the next run repeats both steps.
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"));
                Files.write(stamp, new byte[0]);
            }
            // Added even when extraction was skipped, so aapt gets every AAR's res on each run, in
            // sorted AAR order.
            if (resDirs != null && Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path manifest = out.resolve("AndroidManifest.xml");
            if (libraryRTxt != null && Files.exists(out.resolve("R.txt")) && Files.exists(manifest)) {
                // Takes the first package="..." in the raw manifest text with a regex, not an XML
                // parser. For example, package="a.b" makes a.b the key.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) libraryRTxt.put(m.group(1), out.resolve("R.txt"));
            }
        }
    }

    /**
     * Reads the nested jar straight from the outer zip stream. Module descriptors, multi-release
     * class versions and signature files are skipped, so the merged directory gets no module-info
     * and no signatures for jars it has merged.
     */
    static void unpackJar(InputStream jarStream, Path classesOut) throws IOException {
        ZipInputStream zin = new ZipInputStream(jarStream);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                    || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            Path p = classesOut.resolve(n);
            Files.createDirectories(p.getParent());
            // Copies only the current entry from the stream. REPLACE_EXISTING lets a later jar
            // overwrite a class an earlier one wrote.
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 2. Resources ----

    /** The rewrites that let aapt v1 read the AARs' res against API 29 (shared/GUIDE.md). */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        // For example, values-v31 and values-night-v30 are deleted because their number is above
        // 29, while values-v21 and values-v29 stay.
        Pattern v = Pattern.compile("-v(\\d+)(-|$)");
        for (Path d : dirs) {
            Matcher m = v.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
        }
        // Macros are collected from every XML file before any rewrite, so a reference can use a
        // macro defined in another file. A repeated name keeps the last value read.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The leading whitespace in the pattern makes the removal at the next step also remove
        // each definition's indentation.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            // s keeps the original text so that unchanged files are not written back.
            String s = read(p), t = s;
            t = t.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = macro.matcher(t).replaceAll("");
            // Each @macro/name is replaced by its collected value, and an unknown name is left as
            // it is. quoteReplacement keeps any $ or \ in a value literal.
            if (!macros.isEmpty() && t.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // Drops the format attribute from references to android: attrs, whether format comes
            // after or before the name.
            t = t.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                 .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
            // name="w">50%</item>.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // Applies to layout and its qualified variants such as layout-land. Every @id
            // reference becomes @+id, so the id is created wherever it is first used.
            if (p.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    static void runAapt(Path frameworkRes, List<Path> libraryRes, Map<String, Path> libraryRTxt) throws Exception {
        Path gen = target.resolve("r-gen");
        // Skip aapt when neither the manifest, the app's res nor the libraries changed since the last run.
        StringBuilder inputs = new StringBuilder(String.join(":", EXTRA_PACKAGES) + APP_PACKAGE);
        List<Path> watched = new ArrayList<>(List.of(root.resolve("src/main/AndroidManifest.xml")));
        if (Files.isDirectory(root.resolve("src/main/res"))) {
            try (Stream<Path> s = Files.walk(root.resolve("src/main/res"))) { s.sorted().forEach(watched::add); }
        }
        for (Path w : watched) inputs.append(w).append(Files.getLastModifiedTime(w)).append(Files.size(w));
        for (Path r : libraryRes) inputs.append(r);
        Path stamp = target.resolve("aapt-inputs.txt");
        // The digest is the hex hash of that string followed by its length.
        String digest = Integer.toHexString(inputs.toString().hashCode()) + inputs.length();
        // Skipping also requires both outputs to exist, so deleting app.ap_ or the app's R.class
        // forces a rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(digest) && Files.exists(target.resolve("app.ap_"))
                && Files.exists(target.resolve("classes/" + APP_PACKAGE.replace('.', '/') + "/R.class"))) return;
        // Wiped so that R sources from an earlier run are not compiled again.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package directories, --auto-add-overlay lets overlays add new
        // resources, --output-text-symbols writes R.txt into gen, and --extra-packages writes one
        // more R.java per listed package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", frameworkRes.toString(), "-F", target.resolve("app.ap_").toString(), "-J", gen.toString(),
            "--output-text-symbols", gen.toString(), "--extra-packages", String.join(":", EXTRA_PACKAGES)));
        Path appRes = root.resolve("src/main/res");
        // The app's res is passed first, then library res in sorted order. aapt takes the first
        // match left to right, so the app overrides the libraries and earlier AARs override later
        // ones.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libraryRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // inheritIO makes aapt's messages appear in the build output.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Library R classes: the names from each library's R.txt, the values from aapt's R.txt.
        Map<String, String> values = new HashMap<>();
        // A line such as int id name 0x7f0a0001 is stored as key id name with value int
        // 0x7f0a0001. The split limit of 4 keeps a styleable array's braces and commas whole in
        // f[3].
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Set<String> appPackages = new HashSet<>(Arrays.asList(EXTRA_PACKAGES));
        appPackages.add(APP_PACKAGE);
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            // A package aapt already wrote R.java for is skipped, so no package gets a second R
            // class.
            if (appPackages.contains(lib.getKey())) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String value = values.get(f[1] + " " + f[2]);
                // An index of a framework attr that API 29 lacks (android:lStar, dropped above) reads the
                // library's own attr of the same name instead.
                if (value == null && f[1].equals("styleable") && f[2].contains("_android_")) {
                    value = values.get(f[1] + " " + f[2].replace("_android_", "_"));
                }
                // Names aapt did not assign are left out, and seen keeps a name repeated in R.txt
                // to one field.
                if (value == null || !seen.add(f[1] + " " + f[2])) continue;
                // tv[0] is int or int[], so a field reads, for example, public static int[] Foo =
                // { 0x..., 0x... };.
                String[] tv = value.split(" ", 2);
                classes.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(tv[0]).append(' ').append(f[2]).append(" = ")
                    .append(tv[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            }
            src.append("}\n");
            // Written into gen so the walk below compiles it together with aapt's R.java files.
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        List<File> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(x -> x.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        // getSystemJavaCompiler returns null without a JDK, so this step needs a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(target.resolve("classes"));
            boolean ok = javac.getTask(null, fm, null,
                List.of("-d", target.resolve("classes").toString(), "-source", "17", "-target", "17", "-nowarn"),
                null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("R classes failed to compile");
        }
        // Written last, so if aapt or javac fails the old digest stays and the next run tries
        // again.
        Files.writeString(stamp, digest);
    }

    // ---- 3. Sources ----

    static void copySources() throws IOException {
        // Holds the root-relative paths to leave out. Each is the part before the first tab of a
        // line starting with src/; for example, src/main/java/a/B.kt<TAB>note gives
        // src/main/java/a/B.kt.
        Set<String> out = new HashSet<>();
        Path list = root.resolve("out-of-build.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                if (line.startsWith("src/")) out.add(line.split("\t", 2)[0].trim());
            }
        }
        Path src = root.resolve("src/main/java"), dst = target.resolve("src-build");
        // Cleared so that deleted or newly excluded files do not remain from an earlier run.
        deleteTree(dst);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (out.contains(root.relativize(f).toString())) continue;
            Path d = dst.resolve(src.relativize(f).toString());
            Files.createDirectories(d.getParent());
            // Copies without REPLACE_EXISTING. A stub whose path matches a copied source therefore
            // makes the stub copy below fail with FileAlreadyExistsException.
            Files.copy(f, d);
        }
        // Stand-ins for outside code that no registry serves (see README.md) compile with the app.
        Path stubs = root.resolve("stubs/lib");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.walk(stubs)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                Path d = dst.resolve(stubs.relativize(f).toString());
                Files.createDirectories(d.getParent());
                Files.copy(f, d);
            }
        }
    }

    // ---- 4. Robolectric ----

    static void writeTestConfig() throws IOException {
        // Robolectric reads this file from the test classpath at this path.
        Path p = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(p.getParent());
        // The paths written are absolute because root is.
        Files.writeString(p, "android_resource_apk=" + target.resolve("app.ap_") + "\n"
            + "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- helpers ----

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    /**
     * Deletes in reverse sorted order, so children go before their parents. A missing path does
     * nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
