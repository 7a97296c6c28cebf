// The Android steps Maven has no plugin for, run by exec-maven-plugin:
//   java build/AndroidBuild.java <basedir> <target>        (process-sources)
//   java build/AndroidBuild.java <basedir> <target> test   (process-test-sources)
// Main: AAR classes (and META-INF/*.kotlin_module) into target/classes; the AARs' resources, adapted
// for Debian's aapt (Android 10), linked with src/main/res and the manifest into a resource APK; R
// classes for the app and each library package into target/src; the native stand-ins built with gcc.
// Test: androidx.test AAR classes into target/test-classes and Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** android.R.attr.lStar in android-all 15; aapt's API 29 framework has no such attribute. */
    static final String LSTAR_ID = "0x01010647";
    /** Resource priority: dependents before their dependencies (first wins); others come between. */
    static final List<String> FIRST = List.of("material-", "appcompat-resources-", "appcompat-", "constraintlayout-");
    static final List<String> LAST = List.of("core-1");

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        if (args.length > 2 && args[2].equals("test")) {
            Path out = target.resolve("test-classes");
            for (Path aar : list(target.resolve("test-aar"))) unpackClasses(aar, out);
            Path cfg = out.resolve("com/android/tools/test_config.properties");
            Files.createDirectories(cfg.getParent());
            Files.writeString(cfg, "android_resource_apk=" + target.resolve("android/resources.ap_").toAbsolutePath() + "\n"
                    // the manifest too, so that Robolectric registers the receivers it declares
                    + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n");
            return;
        }
        List<Path> aars = list(target.resolve("aar"));
        for (Path aar : aars) unpackClasses(aar, target.resolve("classes"));
        linkResources(aars);
        buildNative();
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackClasses(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            boolean module = cn.startsWith("META-INF/") && cn.endsWith(".kotlin_module");
                            if (c.isDirectory() || !(cn.endsWith(".class") || module)) continue;
                            if (cn.startsWith("META-INF/versions/")) continue;
                            Path dest = out.resolve(cn);
                            Files.createDirectories(dest.getParent());
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- resources

    static void linkResources(List<Path> aars) throws Exception {
        Path android = target.resolve("android");
        Path resRoot = android.resolve("aar-res");
        deleteTree(resRoot);
        List<Path> ordered = new ArrayList<>(aars);
        ordered.sort(Comparator.comparingInt(AndroidBuild::rank));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : ordered) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = resRoot.resolve(name);
            String pkg = extractRes(aar, dir);
            if (pkg == null) continue;
            // The old support library repeats AndroidX's resources in other formats: only its R classes are made.
            boolean support = pkg.startsWith("android.support.") || pkg.startsWith("android.arch.");
            if (!support && Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) packages.add(pkg);
        }
        packages.remove("com.cyralia.iciciattendance");
        Path app = android.resolve("app-res");
        deleteTree(app);
        copyAdapted(base.resolve("src/main/res"), app, Map.of());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-F", android.resolve("resources.ap_").toString(),
                "-J", target.resolve("src").toString(), "--output-text-symbols", android.toString(),
                "-S", app.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        run(cmd);
        try (Stream<Path> s = Files.walk(target.resolve("src"))) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) addLStar(r);
        }
    }

    static int rank(Path aar) {
        String n = aar.getFileName().toString();
        for (int i = 0; i < FIRST.size(); i++) if (n.startsWith(FIRST.get(i))) return i;
        for (int i = 0; i < LAST.size(); i++) if (n.startsWith(LAST.get(i))) return 100 + i;
        return 50;
    }

    /** Extracts res/ and R.txt of one AAR, adapted; returns its package, or null when it has no resources. */
    static String extractRes(Path aar, Path dir) throws IOException {
        String pkg = null;
        Map<String, String> macros = new HashMap<>();
        Map<String, byte[]> files = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt") || (n.startsWith("res/") && keepFolder(n.split("/")[1]))) {
                    files.put(n, zip.getInputStream(e).readAllBytes());
                }
            }
        }
        if (pkg == null || files.keySet().stream().noneMatch(f -> f.startsWith("res/"))) return null;
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (!f.getKey().startsWith("res/values")) continue;
            Matcher m = macro.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            Path dest = dir.resolve(f.getKey());
            Files.createDirectories(dest.getParent());
            Files.write(dest, f.getKey().endsWith(".xml") ? adapt(f.getKey(), f.getValue(), macros) : f.getValue());
        }
        return pkg;
    }

    /** Folders aapt of Android 10 can take: no -v30 and above; language variants are left out. */
    static boolean keepFolder(String folder) {
        String[] qualifiers = folder.split("-");
        for (String q : Arrays.copyOfRange(qualifiers, 1, qualifiers.length)) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) return false;
            if ((q.matches("[a-z]{2,3}") && !q.equals("car")) || q.startsWith("b+")) return false;
        }
        return true;
    }

    static byte[] adapt(String name, byte[] data, Map<String, String> macros) {
        String s = new String(data, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            Matcher attr = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(s);
            StringBuilder out = new StringBuilder();
            while (attr.find()) attr.appendReplacement(out, Matcher.quoteReplacement(attr.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
            s = attr.appendTail(out).toString();
            s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            s = s.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
            s = s.replaceAll("(<dimen name=\"[^\"]+\">)(\\d+)%(</dimen>)", "$1$2dp$3");
        }
        if (name.startsWith("res/layout")) s = s.replace("\"@id/", "\"@+id/");
        s = s.replaceAll("android:lStar=\"[^\"]*\"", "");
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static void copyAdapted(Path from, Path to, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                byte[] data = Files.readAllBytes(p);
                Files.write(dest, rel.endsWith(".xml") ? adapt("res/" + rel, data, macros) : data);
            }
        }
    }

    /** Puts android:lStar back into every styleable that the AARs declare with it (dropped for aapt). */
    static void addLStar(Path rJava) throws IOException {
        String s = Files.readString(rJava);
        for (String styleable : List.of("ColorStateListItem")) {
            Matcher arr = Pattern.compile("(public static (?:final )?int\\[\\] " + styleable + " = \\{)([^}]*)(\\};)").matcher(s);
            if (!arr.find() || s.contains(styleable + "_android_lStar")) continue;
            List<String> ids = Arrays.stream(arr.group(2).split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            int at = 0;
            while (at < ids.size() && Long.decode(ids.get(at)) < Long.decode(LSTAR_ID)) at++;
            ids.add(at, LSTAR_ID);
            s = s.substring(0, arr.start()) + arr.group(1) + "\n            " + String.join(", ", ids) + "\n        " + arr.group(3) + s.substring(arr.end());
            Matcher idx = Pattern.compile("(public static (?:final )?int " + styleable + "_(\\w+) ?= ?)(\\d+);").matcher(s);
            StringBuilder sb = new StringBuilder();
            String decl = null;
            while (idx.find()) {
                int v = Integer.parseInt(idx.group(3));
                if (decl == null) decl = idx.group(1).replace(styleable + "_" + idx.group(2), styleable + "_android_lStar");
                idx.appendReplacement(sb, Matcher.quoteReplacement(idx.group(1) + (v >= at ? v + 1 : v) + ";"));
            }
            idx.appendTail(sb);
            s = sb.toString();
            if (decl != null) s = s.replace(decl.replace(styleable + "_android_lStar", styleable + "_alpha"),
                    decl + at + ";\n        " + decl.replace(styleable + "_android_lStar", styleable + "_alpha"));
        }
        Files.writeString(rJava, s);
    }

    // ---------------------------------------------------------------- native stand-ins

    /** Each folder stubs/native/<lib>/ becomes target/native/lib<lib>.so. */
    static void buildNative() throws Exception {
        Path src = base.resolve("stubs/native");
        if (!Files.isDirectory(src)) return;
        Path out = target.resolve("native");
        Files.createDirectories(out);
        String jdk = System.getProperty("java.home");
        try (Stream<Path> libs = Files.list(src)) {
            for (Path lib : libs.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                List<String> cmd = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                        "-o", out.resolve("lib" + lib.getFileName() + ".so").toString()));
                try (Stream<Path> c = Files.list(lib)) {
                    c.filter(p -> p.toString().endsWith(".c")).sorted().forEach(p -> cmd.add(p.toString()));
                }
                run(cmd);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
