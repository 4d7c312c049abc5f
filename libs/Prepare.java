/*
 * Reads target/libraries.txt one entry at a time, sends the android.support libraries through a
 * child JVM first, copies every class file into one classes directory and each AAR's res tree into
 * its own folder, and collects the package each AAR manifest declares. Only after the whole list
 * is read does it run aapt once, because that single call needs every resource folder and every
 * package name. If aapt exits non-zero, an exception stops the step before the properties file is
 * written. That file then points the tests at the app manifest, the apk aapt produced and the
 * assets folder.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of the libs module: unpacks each library (jar, or an AAR's classes.jar and libs/*.jar) into
 * target/classes, gathers the AARs' resources, runs Debian's aapt over the app's and the libraries' resources
 * (R.java for the app and every library package, and the resource apk), and writes Robolectric's
 * com/android/tools/test_config.properties.
 * Usage: java Prepare.java <target dir> <app src/main dir>
 */
public class Prepare {
    /**
     * Given to aapt with -I, so references to android: resources and attributes resolve against it
     * without it being packaged into the output apk.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Libraries built on android.support: rewritten to androidx by Jetify.java (jetifier) before unpacking. */
    static final List<String> JETIFY = Arrays.asList("vlayout-", "library-1.0.4.aar", "recyclerview-swipe-");

    /**
     * args[0] is the target directory and must already hold libraries.txt, plus jetifier-cp.txt
     * whenever a listed name matches JETIFY; args[1] is the app's src/main directory.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path main = Paths.get(args[1]).toAbsolutePath().normalize();
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The list is split on File.pathSeparator like a class path (':' on Unix); trimming then
        // drops the empty piece left by a trailing separator or newline.
        for (String line : new String(Files.readAllBytes(target.resolve("libraries.txt")), "UTF-8").split(File.pathSeparator)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            Path lib = Paths.get(line);
            // jetify keeps the file name, so the extension test on the original line still holds
            // for the rewritten copy, e.g. vlayout-x.aar becomes target/jetified/vlayout-x.aar.
            if (JETIFY.stream().anyMatch(lib.getFileName().toString()::startsWith)) lib = jetify(lib, target);
            if (line.endsWith(".jar")) {
                unpackJar(new FileInputStream(lib.toFile()), classes);
                continue;
            }
            // Only a trailing ".aar" is cut, so foo-1.0.aar unpacks under aar-res/foo-1.0; two
            // AARs with the same file name would share one folder.
            String name = lib.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(lib.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // The entry name already starts with "res/", which is why the folder
                        // handed to aapt below is res.resolve("res").
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        // Only the first package="..." match counts; the TreeSet drops duplicates
                        // and keeps the names sorted.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // An AAR with no resource files adds no -S folder, but its package still reaches
            // --extra-packages.
            if (hasRes) {
                fixForAaptV1(res.resolve("res"));
                resDirs.add(res.resolve("res").toString());
            }
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -m creates package directories under -J, and --auto-add-overlay lets later -S folders
        // add resources the app's res lacks; in aapt the leftmost -S folder wins a clash, so app
        // resources override library ones.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString(),
                "-S", main.resolve("res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(main.resolve("assets"))) {
            cmd.add("-A");
            cmd.add(main.resolve("assets").toString());
        }
        // The app's own R class already comes from the manifest given with -M, so its package is
        // taken out of the extra list; the others are joined as "a.b:c.d".
        packages.remove("com.pelmevex.app27848");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written inside classes so it sits on the test class path as the resource
        // com/android/tools/test_config.properties; the assets path is written even when -A was
        // skipped.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + main.resolve("AndroidManifest.xml"),
                "android_resource_apk=" + apk,
                "android_merged_assets=" + main.resolve("assets"),
                "android_custom_package=com.pelmevex.app27848"));
    }

    /**
     * Runs Jetify.java in source-file mode with the java on PATH, reading the class path from
     * target/jetifier-cp.txt and expecting Jetify.java in target's parent directory; a non-zero
     * exit aborts the whole step.
     */
    static Path jetify(Path lib, Path target) throws Exception {
        Path out = target.resolve("jetified").resolve(lib.getFileName());
        Files.createDirectories(out.getParent());
        String cp = new String(Files.readAllBytes(target.resolve("jetifier-cp.txt")), "UTF-8").trim();
        Process p = new ProcessBuilder("java", "-cp", cp, target.getParent().resolve("Jetify.java").toString(),
                lib.toString(), out.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("jetifier failed on " + lib);
        return out;
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF entries are skipped, so manifests and signature files from different
                // jars never overwrite one another.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry, so
                // each file gets just its own bytes.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 predates some syntax of newer AARs: drop what it can't read. */
    static void fixForAaptV1(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                String d = dir.getFileName().toString();
                // Drops folders qualified with API level 31 to 99, e.g. values-v31 or
                // drawable-night-v34, while values-v21 stays.
                if (d.matches(".*-v(3[1-9]|[4-9]\\d).*")) {
                    deleteTree(dir);
                } else if (!d.startsWith("values")) {
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                        for (Path f : files) {
                            String text = new String(Files.readAllBytes(f), "UTF-8");
                            if (text.contains("\"@id/")) Files.write(f, text.replace("\"@id/", "\"@+id/").getBytes("UTF-8"));
                        }
                    }
                } else {
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                        for (Path f : files) {
                            String text = new String(Files.readAllBytes(f), "UTF-8");
                            // <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                            // format="color" name="android:foo" loses its format; the file is
                            // rewritten only when something changed.
                            String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                            if (!fixed.equals(text)) Files.write(f, fixed.getBytes("UTF-8"));
                        }
                    }
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> walk = Files.walk(dir)) {
            // Reverse path order deletes children before their parent directories; a failed delete
            // is ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
