/*
 * Turns Maven-resolved Android library archives into a classes directory, extracted resources and
 * generated R sources that a plain Java build can compile and test against. The merge command
 * recovers each artifact's coordinates and POM dependencies from the local repository path, orders
 * the archives so dependents come before their dependencies, streams their jars into one output
 * tree, and rewrites their resources until the older aapt accepts them. It then records each
 * archive in a tab-separated index. The aapt command reads that index to build a single aapt
 * package call, then patches the generated R sources and writes the test properties. The static
 * maxResApi and frameworkAttrs are set by merge before any resources are rewritten, and each
 * command skips its work when its stamp file matches the current inputs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper for compiling an Android app with plain Maven (no Gradle, no Android SDK).
 * Run as a single-file source program: java tools/AarTool.java <command> [options]
 *
 *  merge: unpack every resolved .aar (listed in a dependency:build-classpath file), merge each AAR's
 *         classes.jar and libs/*.jar into one classes directory (kotlin_module files renamed per AAR,
 *         META-INF/services concatenated), extract res/ assets/ AndroidManifest.xml R.txt per AAR and
 *         write an index (dependents before dependencies, from the POMs) for the aapt step.
 *  aapt:  run Debian's aapt over the app's res + all AAR res (--auto-add-overlay, --extra-packages)
 *         into an .ap_ plus R.java sources, and write com/android/tools/test_config.properties for Robolectric.
 */
public class AarTool {
    /**
     * The first argument picks the command; the remaining arguments are parsed as options, so a
     * bare command yields an empty option map and fails only when a required option is read.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) throw new IllegalArgumentException("usage: merge|aapt ...");
        Map<String, List<String>> o = parse(Arrays.copyOfRange(args, 1, args.length));
        switch (args[0]) {
            case "merge": merge(o); break;
            case "aapt": aapt(o); break;
            default: throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    /**
     * Each --key takes the following argument as its value unless that one also starts with --, in
     * which case the key becomes a flag with value "true". Repeated keys collect their values in
     * order, so "--res a --res b --force" gives res=[a, b] and force=[true]. A value with no key
     * before it is rejected.
     */
    static Map<String, List<String>> parse(String[] a) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (!a[i].startsWith("--")) throw new IllegalArgumentException("bad arg " + a[i]);
            String k = a[i].substring(2);
            // The ++i consumes the value so the loop does not read it again as a key.
            String v = (i + 1 < a.length && !a[i + 1].startsWith("--")) ? a[++i] : "true";
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }
    /**
     * A required option: only its first value is returned, and any later repeats are ignored.
     */
    static String one(Map<String, List<String>> o, String k) {
        List<String> l = o.get(k);
        if (l == null) throw new IllegalArgumentException("missing --" + k);
        return l.get(0);
    }
    /**
     * Same as one, but returns the default d when the key is absent.
     */
    static String opt(Map<String, List<String>> o, String k, String d) { List<String> l = o.get(k); return l == null ? d : l.get(0); }

    // ---------------------------------------------------------------- merge
    static final class Art { String g, a, v, path; List<String> deps = new ArrayList<>(); }

    /**
     * Reads the class path, orders the artifacts, then unpacks each archive into
     * outAars/<group>__<artifact> and merges its jars into outClasses; the index and stamp are
     * written only after all archives are done.
     */
    static void merge(Map<String, List<String>> o) throws Exception {
        // Made absolute and normalized so the startsWith check on each class path entry compares
        // paths of the same form.
        Path repo = Paths.get(one(o, "repo")).toAbsolutePath().normalize();
        Path cpFile = Paths.get(one(o, "classpath-file"));
        Path outClasses = Paths.get(one(o, "out-classes"));
        Path outAars = Paths.get(one(o, "out-aars"));
        Path index = Paths.get(one(o, "index"));
        // Static state read by sanitizeRes and unknownAndroidAttr, so it must be set before the
        // unpack loop below.
        maxResApi = Integer.parseInt(opt(o, "max-res-api", "29"));
        // Without --framework, frameworkAttrs keeps its initial null and unknownAndroidAttr
        // returns false, so no android: attr is filtered out.
        if (o.containsKey("framework")) frameworkAttrs = frameworkAttrs(opt(o, "aapt", "aapt"), one(o, "framework"));
        Set<String> exclude = new HashSet<>();
        for (String ex : o.getOrDefault("exclude-index", List.of())) {
            if (ex.equals("none")) continue;
            for (String line : Files.readAllLines(Paths.get(ex))) {
                if (line.isBlank() || line.startsWith("#")) continue;
                // Only the first tab column is used, and only its group and artifact parts, so an
                // excluded artifact matches whatever version it resolves to; the column must hold
                // at least one colon.
                String[] c = line.split("\t")[0].split(":");
                exclude.add(c[0] + ":" + c[1]);
            }
        }
        String cp = Files.readString(cpFile).trim();
        Path stamp = index.resolveSibling(index.getFileName() + ".stamp");
        // Any change to the class path, the exclusion set or the res-last list makes the stamp
        // text differ and forces a full rerun.
        String stampText = cp + "\n" + exclude + "\n" + o.getOrDefault("res-last", List.of());
        // The output directories themselves are not checked; the run counts as current whenever
        // the index and the stamp both exist and the stamp text matches.
        if (Files.exists(index) && Files.exists(stamp) && Files.readString(stamp).equals(stampText)) {
            System.out.println("[aartool] AARs up to date: " + index);
            return;
        }
        // 1. artifacts from the class path file (Maven local repository layout)
        Map<String, Art> arts = new LinkedHashMap<>();
        for (String p : cp.split(File.pathSeparator)) {
            if (p.isBlank()) continue;
            Path f = Paths.get(p).toAbsolutePath().normalize();
            if (!f.startsWith(repo)) continue; // e.g. the system-scope stub jar
            Path rel = repo.relativize(f);
            int n = rel.getNameCount();
            // Fewer than four path elements cannot hold group, artifact, version and file.
            // Example: org/example/lib/V/lib-V.aar gives n=5, v=V, a=lib, g=org.example.
            if (n < 4) continue;
            Art art = new Art();
            art.v = rel.getName(n - 2).toString();
            art.a = rel.getName(n - 3).toString();
            art.g = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
            art.path = f.toString();
            // The POM is expected beside the artifact as <artifact>-<version>.pom; without it the
            // artifact has no dependency edges.
            Path pom = f.resolveSibling(art.a + "-" + art.v + ".pom");
            if (Files.exists(pom)) art.deps = pomDeps(pom);
            // When one group:artifact appears twice on the class path, the first entry is kept.
            arts.putIfAbsent(art.g + ":" + art.a, art);
        }
        // 2. order: dependents before their dependencies (reverse DFS post-order over the POM graph)
        List<String> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Starting roots in class path order, dfs appends each artifact after all its
        // dependencies; reversing that post-order puts dependents first.
        for (String k : arts.keySet()) dfs(k, arts, seen, post);
        Collections.reverse(post);
        // an AAR whose successor holds the same resource names (exoplayer-ui under media3-ui) goes last: an earlier
        // -S wins aapt's overlay, so the successor's layouts and values are the ones the running code inflates
        for (String last : o.getOrDefault("res-last", List.of())) if (post.remove(last)) post.add(last);

        // 3. unpack / merge
        deleteTree(outClasses); // the module has no sources of its own: target/classes is ours
        // Runs after deleteTree, so the directory is freshly created and mergeJar's exists check
        // sees only entries from this run.
        Files.createDirectories(outClasses);
        Files.createDirectories(outAars);
        // TreeMap gives the service files a sorted write order; each LinkedHashSet keeps the
        // first-seen order of provider lines and drops duplicates across jars.
        Map<String, LinkedHashSet<String>> services = new TreeMap<>();
        // A one-element array serves as a mutable counter that mergeJar can increment.
        int[] dupes = {0};
        StringBuilder idx = new StringBuilder("# g:a:v\tpackage\tres-dir\tassets-dir\tR.txt\n");
        int count = 0;
        List<Path> resOrder = new ArrayList<>();
        for (String k : post) {
            Art art = arts.get(k);
            // Plain jars and excluded archives are neither unpacked nor indexed; count tallies
            // only the archives processed.
            if (!art.path.endsWith(".aar") || exclude.contains(k)) continue;
            count++;
            String id = art.g + "__" + art.a;
            Path dir = outAars.resolve(id);
            // Cleared first so files from a previous extraction of this archive cannot survive
            // into the new one.
            deleteTree(dir);
            Files.createDirectories(dir);
            // The "-" placeholder stays when the manifest is missing or has no package attribute;
            // the aapt step treats "-" as an empty column.
            String pkg = "-";
            try (ZipFile z = new ZipFile(art.path)) {
                for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // Example: group org.example, artifact lib gives tag org.example_lib for
                        // classes.jar and org.example_lib_extra for libs/extra.jar; mergeJar uses
                        // the tag only to rename kotlin_module files.
                        String tag = art.g + "_" + art.a + (name.equals("classes.jar") ? "" : "_" + Paths.get(name).getFileName().toString().replace(".jar", ""));
                        try (InputStream in = z.getInputStream(e)) { mergeJar(in, tag, outClasses, services, dupes); }
                    } else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("AndroidManifest.xml")
                            || name.equals("R.txt") || name.equals("public.txt")) {
                        Path t = dir.resolve(name).normalize();
                        // Normalizing and then requiring the result to stay under dir drops any
                        // entry whose name climbs out with "..".
                        if (!t.startsWith(dir)) continue;
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // Rewritten before its path is recorded; resOrder follows the index order, which is
            // also the -S order aapt later sees.
            if (Files.isDirectory(dir.resolve("res"))) { sanitizeRes(dir.resolve("res")); resOrder.add(dir.resolve("res")); }
            Path man = dir.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                // Takes the first package="..." attribute in the manifest text.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkg = m.group(1);
            }
            Path res = dir.resolve("res");
            Path assets = dir.resolve("assets");
            Path rtxt = dir.resolve("R.txt");
            // One row per archive: coordinates, package, absolute res and assets dirs (or "-" when
            // they hold no regular file), and the literal "R.txt" only when that file exists and
            // is non-empty.
            idx.append(art.g).append(':').append(art.a).append(':').append(art.v).append('\t').append(pkg).append('\t')
               .append(hasFiles(res) ? res.toAbsolutePath().toString() : "-").append('\t')
               .append(hasFiles(assets) ? assets.toAbsolutePath().toString() : "-").append('\t')
               .append(Files.exists(rtxt) && Files.size(rtxt) > 0 ? "R.txt" : "-").append('\n');
        }
        // Runs after all archives are extracted, because it compares attr definitions across
        // archives in index order.
        dedupeEnumAttrs(resOrder);
        // Service files are written only now, because each one combines the providers gathered
        // from every merged jar.
        for (Map.Entry<String, LinkedHashSet<String>> s : services.entrySet()) {
            Path t = outClasses.resolve("META-INF/services").resolve(s.getKey());
            Files.createDirectories(t.getParent());
            Files.write(t, s.getValue(), StandardCharsets.UTF_8);
        }
        Files.createDirectories(index.getParent());
        Files.writeString(index, idx.toString());
        // Written last, so the stamp records the inputs of a run that got this far.
        Files.writeString(stamp, stampText);
        System.out.println("[aartool] merged " + count + " AARs into " + outClasses + " (" + dupes[0] + " duplicate entries skipped), index " + index);
    }

    /**
     * AAR res/ is written for aapt2; Debian's aapt (v1, Android 10) rejects a few constructs:
     * {@code <id name=.../>} in values, {@code <macro>} (aapt2, API 31+), and an attr listed twice in one
     * declare-styleable. Rewrite them in place (macros are inlined where this AAR references them).
     */
    static int maxResApi = 29; // Debian's framework-res.apk is Android 10 (API 29)
    /**
     * Null means no framework list was loaded and android: attrs are left untouched.
     */
    static Set<String> frameworkAttrs = null;

    /** names of the android:attr resources that the framework apk defines (aapt dump resources) */
    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        // stderr is merged into stdout so one stream can be read to its end before waitFor, which
        // keeps the process from blocking on a full pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> r = new HashSet<>();
        // Only resources whose id starts with the 0x01 package byte and whose type is attr are
        // collected, by bare name without the android: prefix.
        Matcher m = Pattern.compile("resource 0x01[0-9a-f]+ android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) r.add(m.group(1));
        // An empty set is treated as an error because it would make every android: attr look
        // unknown to the filters.
        if (p.waitFor() != 0 || r.isEmpty()) throw new IllegalStateException("cannot read attrs of " + framework);
        return r;
    }
    static boolean unknownAndroidAttr(String name) {
        // substring(8) strips the eight characters of "android:", so android:lStar is looked up as
        // lStar.
        return frameworkAttrs != null && name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8));
    }

    /**
     * Works in three passes over one archive's res tree: values files, then the other XML files,
     * then inlining the macros collected from the values files.
     */
    static void sanitizeRes(Path res) throws IOException {
        // resource dirs for a newer platform (e.g. color-v31 with android:lStar) cannot link against API 29
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path d : ds) {
                // The version qualifier must end the name or be followed by another qualifier:
                // with maxResApi 29, color-v31 is deleted and values-v29 is kept.
                Matcher vm = Pattern.compile("-v(\\d+)(?:-|$)").matcher(d.getFileName().toString());
                if (vm.find() && Integer.parseInt(vm.group(1)) > maxResApi) {
                    System.out.println("[aartool] dropping " + res.getParent().getFileName() + "/res/" + d.getFileName() + " (API > " + maxResApi + ")");
                    deleteTree(d);
                }
            }
        }
        // Collected across all values files of this res tree; a later definition with the same
        // name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        // Listed after the newer-API directories are deleted, so their files are not visited.
        try (var st = Files.walk(res)) { xmls = st.filter(p -> p.toString().endsWith(".xml")).collect(java.util.stream.Collectors.toList()); }
        Pattern macro = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        Pattern styleable = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)");
        for (Path x : xmls) {
            // The first pass handles only files in values* directories.
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            // o keeps the original text so the file is rewritten only when something changed,
            // which leaves untouched files with their modification times for the aapt step's
            // up-to-date check.
            String t = Files.readString(x), o = t;
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // Definitions are removed only after their bodies are captured, because the third pass
            // substitutes them.
            t = macro.matcher(t).replaceAll("");
            // Example: <id name="x"/> becomes <item type="id" name="x"/>.
            t = idTag.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt2 allows a fraction in <dimen>; aapt v1 needs an explicit format
            t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Matcher sm = styleable.matcher(t);
            StringBuilder sb = new StringBuilder();
            // Each declare-styleable body is rebuilt on its own, so the duplicate tracking
            // restarts for every styleable.
            while (sm.find()) {
                Set<String> seen = new HashSet<>();
                // Matches self-closing children and children with bodies; the trailing whitespace
                // is part of the match so a removed attr leaves no blank gap.
                Matcher am = Pattern.compile("(?s)<attr\\b([^>]*?)\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*").matcher(sm.group(2));
                StringBuilder body = new StringBuilder();
                while (am.find()) {
                    String a = am.group();
                    // an android: attr may only be referenced, not re-declared with a format, for aapt v1
                    if (am.group(2).startsWith("android:")) a = a.replaceFirst("\\s+format=\"[^\"]*\"", "");
                    // seen.add is evaluated first, so only the first occurrence of a name can be
                    // kept, and it is still dropped when it is an android: attr the framework
                    // lacks.
                    boolean keep = seen.add(am.group(2)) && !unknownAndroidAttr(am.group(2));
                    // quoteReplacement keeps any $ or backslash in the attr text literal.
                    am.appendReplacement(body, Matcher.quoteReplacement(keep ? a : ""));
                }
                am.appendTail(body);
                sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group(1) + body + sm.group(3)));
            }
            sm.appendTail(sb);
            t = sb.toString();
            // Style items that set an android: attr the framework does not define are removed as
            // well.
            if (frameworkAttrs != null) {
                Matcher im = Pattern.compile("(?s)<item\\s+name=\"(android:[A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)").matcher(t);
                StringBuilder ib = new StringBuilder();
                while (im.find()) im.appendReplacement(ib, Matcher.quoteReplacement(unknownAndroidAttr(im.group(1)) ? "" : im.group()));
                im.appendTail(ib);
                t = ib.toString();
            }
            if (!t.equals(o)) Files.writeString(x, t);
        }
        // aapt v1 rejects "@id/x" that precedes the "@+id/x" defining it in the same file (aapt2 accepts it)
        for (Path x : xmls) {
            // The second pass covers every XML file outside values* directories.
            if (x.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(x);
            // The leading quote limits the rewrite to attribute values that begin with @id/;
            // turning each into @+id/ makes it define the id wherever it appears.
            String u = t.replace("\"@id/", "\"@+id/");
            if (frameworkAttrs != null) {
                // The match includes the preceding whitespace, so removing an unknown android:
                // attribute also removes its separator.
                Matcher am = Pattern.compile("\\s(android:[A-Za-z0-9_]+)=\"[^\"]*\"").matcher(u);
                StringBuilder ab = new StringBuilder();
                while (am.find()) am.appendReplacement(ab, Matcher.quoteReplacement(unknownAndroidAttr(am.group(1)) ? "" : am.group()));
                am.appendTail(ab);
                u = ab.toString();
            }
            if (!u.equals(t)) Files.writeString(x, u);
        }
        if (macros.isEmpty()) return;
        // a longer macro name goes first, so a shorter name that is its prefix cannot match inside it
        List<Map.Entry<String, String>> ordered = new ArrayList<>(macros.entrySet());
        // Example: with macros a and ab, @macro/ab is replaced first, so the replacement for
        // @macro/a cannot hit its first characters.
        ordered.sort((a, b) -> Integer.compare(b.getKey().length(), a.getKey().length()));
        for (Path x : xmls) {
            String t = Files.readString(x), o = t;
            // Up to three passes let a macro whose body names another macro be expanded further;
            // the loop stops early once no @macro/ reference remains.
            for (int pass = 0; pass < 3 && t.contains("@macro/"); pass++)
                for (Map.Entry<String, String> e : ordered) t = t.replace("@macro/" + e.getKey(), e.getValue());
            if (!t.equals(o)) Files.writeString(x, t);
        }
    }

    /**
     * aapt v1 rejects an enum or flag attr that two AARs' values both define ("already defined with incompatible
     * format"), as exoplayer-ui and its successor media3-ui do. The first AAR in aapt's order (the one whose
     * resources win) keeps its top-level definition; later ones drop theirs (their declare-styleables still
     * reference the attr by name).
     */
    static void dedupeEnumAttrs(List<Path> resOrder) throws IOException {
        // Used to skip over styleables, whose attr children only reference names and are copied as
        // they are.
        Pattern styleable = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>");
        // Matches a top-level attr whose body begins with an enum or flag child; the lookbehind
        // excludes self-closing tags.
        Pattern enumAttr = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?<!/)>\\s*<(?:enum|flag)\\b.*?</attr>\\s*");
        // defined holds names from earlier res trees; here collects this tree's own names and
        // joins defined only after the tree is done, so two definitions inside one archive are
        // both kept.
        Set<String> defined = new HashSet<>();
        for (int i = 0; i < resOrder.size(); i++) {
            List<Path> xmls;
            try (var st = Files.walk(resOrder.get(i))) {
                // Sorted so that files are visited in a fixed order.
                xmls = st.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))
                        .sorted().collect(java.util.stream.Collectors.toList());
            }
            Set<String> here = new HashSet<>();
            for (Path x : xmls) {
                String t = Files.readString(x);
                StringBuilder out = new StringBuilder();
                Matcher sm = styleable.matcher(t);
                int at = 0;
                // Alternates between the text before the next styleable, which is filtered, and
                // the styleable itself, which is copied unchanged. Example:
                // "A<declare-styleable>S</declare-styleable>B" filters A, copies the styleable,
                // filters B, then stops.
                while (true) {
                    boolean more = sm.find();
                    String outside = t.substring(at, more ? sm.start() : t.length());
                    Matcher am = enumAttr.matcher(outside);
                    StringBuilder ob = new StringBuilder();
                    while (am.find()) {
                        boolean drop = defined.contains(am.group(1));
                        if (drop) System.out.println("[aartool] " + resOrder.get(i).getParent().getFileName() + ": attr " + am.group(1) + " is defined by an earlier AAR, dropped here");
                        else here.add(am.group(1));
                        am.appendReplacement(ob, Matcher.quoteReplacement(drop ? "" : am.group()));
                    }
                    am.appendTail(ob);
                    out.append(ob);
                    if (!more) break;
                    out.append(sm.group());
                    at = sm.end();
                }
                if (!out.toString().equals(t)) Files.writeString(x, out.toString());
            }
            // Only attrs kept here are added, so a name dropped in this tree was already in
            // defined.
            defined.addAll(here);
        }
    }

    /**
     * Marks k as seen before the lookup, so cycles and unknown keys end the recursion; a
     * dependency outside the class path set is not followed.
     */
    static void dfs(String k, Map<String, Art> arts, Set<String> seen, List<String> post) {
        if (!seen.add(k)) return;
        Art a = arts.get(k);
        if (a == null) return;
        for (String d : a.deps) if (arts.containsKey(d)) dfs(d, arts, seen, post);
        post.add(k);
    }

    /**
     * Returns group:artifact keys of a POM's runtime dependencies, skipping test, provided and
     * optional ones.
     */
    static List<String> pomDeps(Path pom) throws IOException {
        String s = Files.readString(pom);
        // Removed first so managed versions are not taken as real dependencies.
        s = s.replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
        List<String> r = new ArrayList<>();
        Matcher m = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(s);
        while (m.find()) {
            String d = m.group(1);
            String scope = tag(d, "scope");
            if ("test".equals(scope) || "provided".equals(scope) || "true".equals(tag(d, "optional"))) continue;
            // A missing groupId or artifactId yields the text "null" in the key, which then
            // matches no artifact.
            r.add(tag(d, "groupId") + ":" + tag(d, "artifactId"));
        }
        return r;
    }
    /**
     * Returns the trimmed text of the first such element, or null when there is none.
     */
    static String tag(String s, String t) {
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Reads the nested jar as a stream, so nothing is written to a temporary file; module
     * descriptors, multi-release trees, manifests and signature files are left out.
     */
    static void mergeJar(InputStream in, String tag, Path out, Map<String, LinkedHashSet<String>> services, int[] dupes) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equalsIgnoreCase("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            // "META-INF/services/" is 18 characters, so the length test excludes the bare
            // directory name and substring(18) is the service type name.
            if (n.startsWith("META-INF/services/") && n.length() > 18) {
                String body = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                LinkedHashSet<String> set = services.computeIfAbsent(n.substring(18), x -> new LinkedHashSet<>());
                // Blank lines and lines starting with # are skipped; the other lines are added
                // trimmed.
                for (String l : body.split("\\R")) if (!l.isBlank() && !l.trim().startsWith("#")) set.add(l.trim());
                continue;
            }
            // Only kotlin_module files directly under META-INF are renamed; "META-INF/" is 9
            // characters, so no further slash may follow. Example: tag org.example_lib turns
            // META-INF/core.kotlin_module into META-INF/org.example_lib__core.kotlin_module.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && n.indexOf('/', 9) < 0) {
                n = "META-INF/" + tag.replaceAll("[^A-Za-z0-9_.-]", "_") + "__" + n.substring(9);
            }
            Path t = out.resolve(n).normalize();
            // An entry name that normalizes outside the output directory is skipped.
            if (!t.startsWith(out)) continue;
            // The first copy of a path wins. Since archives are processed dependents first, a
            // dependent's copy of a class shadows the same class in its dependency.
            if (Files.exists(t)) { dupes[0]++; continue; }
            Files.createDirectories(t.getParent());
            // ZipInputStream reports end of stream at the entry boundary, so this copies only the
            // current entry.
            Files.copy(zin, t);
        }
    }

    /**
     * A directory tree that holds only empty subdirectories counts as having no files.
     */
    static boolean hasFiles(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (var s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order visits children before their parents, so each directory is empty when it
        // is deleted; File.delete signals failure only by returning false.
        try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }

    // ---------------------------------------------------------------- aapt
    static void aapt(Map<String, List<String>> o) throws Exception {
        // Collects the res and assets dirs, package names and flags for one aapt package run,
        // skips the run when its stamp and file times allow, then patches the generated R sources
        // and writes the test properties.
        String aapt = opt(o, "aapt", "aapt");
        Path manifest = Paths.get(one(o, "manifest")).toAbsolutePath();
        Path outApk = Paths.get(one(o, "out-apk")).toAbsolutePath();
        Path gen = Paths.get(one(o, "gen")).toAbsolutePath();
        Path testConfig = Paths.get(one(o, "test-config")).toAbsolutePath();
        String framework = one(o, "framework");
        List<String> resDirs = new ArrayList<>();
        // Directories given with --res that do not exist are skipped; these come before any index
        // dir, so they win aapt's overlay.
        for (String r : o.getOrDefault("res", List.of())) if (Files.isDirectory(Paths.get(r))) resDirs.add(Paths.get(r).toAbsolutePath().toString());
        if (o.containsKey("pin-r")) {
            Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            // Example: package com.example.app gives com/example/app/R.java, the path ending
            // pinIds prefers when two R files disagree.
            String first = pm.find() ? pm.group(1).replace('.', '/') + "/R.java" : "R.java";
            // At this point resDirs holds only the --res dirs, so pinIds pins ids for resources
            // those dirs define; the generated tree lives beside the output apk in pin-res.
            resDirs.add(pinIds(resDirs, o.get("pin-r"), first, Paths.get(one(o, "out-apk")).toAbsolutePath().resolveSibling("pin-res")).toString());
        }
        List<String> assetDirs = new ArrayList<>();
        for (String r : o.getOrDefault("assets", List.of())) if (Files.isDirectory(Paths.get(r))) assetDirs.add(Paths.get(r).toAbsolutePath().toString());
        LinkedHashSet<String> extra = new LinkedHashSet<>();
        String appPkg = null;
        // The app's own package is left out of the extra packages because aapt already generates
        // its R from the manifest.
        Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (mm.find()) appPkg = mm.group(1);
        for (String ix : o.getOrDefault("index", List.of())) {
            for (String line : Files.readAllLines(Paths.get(ix))) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] c = line.split("\t");
                if (!c[2].equals("-")) resDirs.add(c[2]);
                if (!c[3].equals("-")) assetDirs.add(c[3]);
                // A package joins the extras only when its archive has resources or an R.txt; the
                // LinkedHashSet keeps first-seen order without duplicates.
                if (!c[1].equals("-") && !c[1].equals(appPkg) && (!c[2].equals("-") || !c[4].equals("-"))) extra.add(c[1]);
            }
        }
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-F", outApk.toString(), "-J", gen.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // aapt v1 takes a single -A; a further assets dir would need merging first (none in the probe)
        if (!assetDirs.isEmpty()) { cmd.add("-A"); cmd.add(assetDirs.get(0)); }
        // one full R (the --r-base package); every other library package gets a small R whose classes extend it
        String rBase = opt(o, "r-base", null);
        // When the r-base package is among the extras, aapt generates only its R; otherwise every
        // extra package gets one, joined with colons.
        if (rBase != null && extra.contains(rBase)) { cmd.add("--extra-packages"); cmd.add(rBase); }
        else if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // Pass-through arguments go last, after all generated flags.
        for (String x : o.getOrDefault("aapt-arg", List.of())) cmd.add(x);

        // up-to-date check: same command and no input newer than the .ap_
        Path stamp = outApk.resolveSibling(outApk.getFileName() + ".cmd");
        // Any change in flags, paths or order changes this text and forces a rerun.
        String cmdText = String.join("\n", cmd);
        long newest = Files.getLastModifiedTime(manifest).toMillis();
        // Each walk includes directories, so a deleted or added file that bumps its directory's
        // time also counts.
        for (String r : resDirs) try (var s = Files.walk(Paths.get(r))) { newest = Math.max(newest, s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0)); }
        for (String r : assetDirs) try (var s = Files.walk(Paths.get(r))) { newest = Math.max(newest, s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0)); }
        boolean upToDate = Files.exists(outApk) && Files.exists(stamp) && Files.readString(stamp).equals(cmdText)
                && Files.getLastModifiedTime(outApk).toMillis() >= newest && Files.isDirectory(gen);
        if (upToDate) {
            System.out.println("[aartool] resources up to date: " + outApk);
        } else {
            // gen is cleared so R files of packages that are no longer extras do not remain.
            deleteTree(gen);
            Files.createDirectories(gen);
            Files.createDirectories(outApk.getParent());
            System.out.println("[aartool] " + String.join(" ", cmd));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            int rc = p.waitFor();
            if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
            // The command stamp is written only after aapt exits with 0.
            Files.writeString(stamp, cmdText);
        }
        // a hand-written R for the app package (fixed ids from res/values/public.xml) replaces aapt's
        for (String skip : o.getOrDefault("drop-r", List.of())) {
            // Example: drop-r com.example.app removes gen/com/example/app/R.java.
            Path r = gen.resolve(skip.replace('.', '/')).resolve("R.java");
            if (Files.deleteIfExists(r)) System.out.println("[aartool] dropped generated " + r + " (hand-written R is used)");
        }
        // This also runs when aapt was skipped; on R files it already patched, restoreAndroidAttrs
        // finds nothing to add and linkR writes the same files again.
        if (rBase != null && extra.contains(rBase)) {
            List<Path> rTxts = new ArrayList<>();
            for (String ix : o.getOrDefault("index", List.of()))
                for (String line : Files.readAllLines(Paths.get(ix))) {
                    String[] c = line.split("\t");
                    // The index holds only the literal "R.txt" in column five, so the file is
                    // found beside the archive's res directory.
                    if (!line.startsWith("#") && c.length > 4 && !c[2].equals("-") && c[4].equals("R.txt")) rTxts.add(Paths.get(c[2]).resolveSibling("R.txt"));
                }
            restoreAndroidAttrs(gen.resolve(rBase.replace('.', '/')).resolve("R.java"), rTxts);
            linkR(gen, rBase, extra, o.getOrDefault("src", List.of()));
        }
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", outApk.toString());
        if (appPkg != null) props.setProperty("android_custom_package", appPkg);
        Files.createDirectories(testConfig.getParent());
        // Properties.store escapes the values as a properties file requires.
        try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "generated by tools/AarTool.java for Robolectric"); }
        System.out.println("[aartool] wrote " + testConfig + " (" + extra.size() + " extra R packages)");
    }

    /**
     * sanitizeRes leaves out of each declare-styleable the android: attrs that the API 29 framework aapt links against
     * does not define (android:lStar, ...), but the libraries' classes still read them by index
     * (androidx.core's ColorStateListInflaterCompat: R.styleable.ColorStateListItem_android_lStar), and the runtime
     * framework (Robolectric's android-all) defines them. Put them back into the generated R: each styleable gets the
     * android: attrs that the AARs' R.txt list for it and it lacks, with the framework ids given there; the array stays
     * in id order, as aapt writes it, and the indices follow.
     */
    static void restoreAndroidAttrs(Path r, List<Path> rTxts) throws IOException {
        // Without an R for the base package there is nothing to patch.
        if (!Files.exists(r)) return;
        // styleable -> android_x -> framework id, from the libraries' R.txt
        Map<String, Map<String, Integer>> wanted = new HashMap<>();
        // Matches R.txt lines such as "int[] styleable Foo { ... }" and the "int styleable Foo_x
        // N" index lines that follow their array.
        Pattern arr = Pattern.compile("int\\[\\] styleable (\\w+) \\{([^}]*)\\}"), idx = Pattern.compile("int styleable (\\w+) (\\d+)");
        for (Path t : rTxts) {
            if (!Files.exists(t)) continue;
            String cur = null;
            List<String> ids = List.of();
            for (String line : Files.readAllLines(t)) {
                Matcher a = arr.matcher(line), f = idx.matcher(line);
                // cur and ids hold the most recent styleable array, which the following index
                // lines refer to.
                if (a.matches()) { cur = a.group(1); ids = a.group(2).isBlank() ? List.of() : Arrays.asList(a.group(2).trim().split("\\s*,\\s*")); }
                else if (f.matches() && cur != null && f.group(1).startsWith(cur + "_android_")) {
                    int i = Integer.parseInt(f.group(2));
                    // Only indices inside the array are resolved; id >> 24 == 1 keeps ids whose
                    // top byte is the 0x01 framework package.
                    long id = i < ids.size() ? Long.decode(ids.get(i)) : 0;
                    // The key keeps the android_ prefix (android_lStar); the first R.txt that
                    // lists a styleable's attr supplies its id.
                    if ((id >> 24) == 1) wanted.computeIfAbsent(cur, k -> new HashMap<>()).putIfAbsent(f.group(1).substring(cur.length() + 1), (int) id);
                }
            }
        }
        String text = Files.readString(r);
        Matcher sm = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};").matcher(text);
        Set<String> names = new HashSet<>();
        while (sm.find()) names.add(sm.group(1));
        int restored = 0;
        for (Map.Entry<String, Map<String, Integer>> w : wanted.entrySet()) {
            String s = w.getKey();
            Matcher am = Pattern.compile("public static final int\\[\\] " + s + " = \\{([^}]*)\\};").matcher(text);
            if (!am.find()) continue;
            List<Integer> ids = new ArrayList<>();
            // Empty pieces from an empty array are skipped.
            for (String v : am.group(1).trim().split("\\s*,\\s*")) if (!v.isEmpty()) ids.add(Long.decode(v).intValue());
            // the fields of this styleable (not of a longer styleable name that starts with it)
            Map<String, Integer> fields = new LinkedHashMap<>();
            Matcher fm = Pattern.compile("public static final int " + s + "_(\\w+) = (\\d+);").matcher(text);
            while (fm.find()) {
                String full = s + "_" + fm.group(1);
                // Example: with styleables Foo and Foo_Bar, the field Foo_Bar_x belongs to Foo_Bar
                // and is not counted for Foo.
                if (names.stream().noneMatch(n -> n.length() > s.length() && n.startsWith(s + "_") && full.startsWith(n + "_"))) fields.put(fm.group(1), Integer.parseInt(fm.group(2)));
            }
            List<Object[]> entries = new ArrayList<>(); // {id, field name}
            // Each field is paired with the id at its index, giving the id and name entries to
            // sort.
            for (Map.Entry<String, Integer> f : fields.entrySet()) if (f.getValue() < ids.size()) entries.add(new Object[]{ids.get(f.getValue()), f.getKey()});
            List<String> added = new ArrayList<>();
            for (Map.Entry<String, Integer> a : w.getValue().entrySet())
                if (!fields.containsKey(a.getKey())) { entries.add(new Object[]{a.getValue(), a.getKey()}); added.add(a.getKey()); }
            // Nothing is changed when no attr is missing or when the fields do not cover each
            // array slot exactly once, since the indices could not then be remapped.
            if (added.isEmpty() || entries.size() != ids.size() + added.size()) continue;
            // Unsigned order as aapt writes it: framework ids starting with 0x01 come before the
            // app's 0x7f ids.
            entries.sort((x, y) -> Integer.compareUnsigned((Integer) x[0], (Integer) y[0]));
            StringBuilder array = new StringBuilder();
            Map<String, Integer> at = new HashMap<>();
            // Example: array {0x01010001, 0x7f010002} with android_a=0 and b=1, plus restored
            // android_c=0x01010003, sorts to android_a 0, android_c 1, b 2.
            for (int i = 0; i < entries.size(); i++) {
                array.append(i == 0 ? "" : ", ").append(String.format("0x%08x", (Integer) entries.get(i)[0]));
                at.put((String) entries.get(i)[1], i);
            }
            StringBuilder b = new StringBuilder("public static final int[] " + s + " = {\n            " + array + "\n        };");
            for (String a : added) b.append("\n        /** android:").append(a.substring(8)).append(" (restored by tools/AarTool.java: newer than the framework aapt links against) */")
                    .append("\n        public static final int ").append(s).append('_').append(a).append(" = ").append(at.get(a)).append(';');
            // The array declaration is replaced in place; the restored index fields follow it.
            text = text.substring(0, am.start()) + b + text.substring(am.end());
            for (String f : fields.keySet())
                text = text.replaceFirst("public static final int " + s + "_" + f + " = \\d+;", "public static final int " + s + "_" + f + " = " + at.get(f) + ";");
            restored += added.size();
        }
        if (restored > 0) {
            Files.writeString(r, text);
            System.out.println("[aartool] restored " + restored + " newer android: attrs in the styleables of " + r);
        }
    }

    // A library R class that the sources hold as R$kind.java (or whole, as R.java) is not generated again.
    static void linkR(Path gen, String base, Collection<String> pkgs, List<String> srcDirs) throws IOException {
        // Removing final from the base R and its nested classes lets the other packages' R classes
        // extend them.
        Path baseR = gen.resolve(base.replace('.', '/')).resolve("R.java");
        String text = Files.readString(baseR).replace("public static final class ", "public static class ")
                .replace("public final class R ", "public class R ");
        Files.writeString(baseR, text);
        List<String> kinds = new ArrayList<>();
        // The nested class names are collected after the rewrite, so each class in the base R
        // becomes a kind.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(text);
        while (m.find()) kinds.add(m.group(1));
        for (String p : pkgs) {
            if (p.equals(base)) continue;
            Path r = gen.resolve(p.replace('.', '/')).resolve("R.java");
            boolean held = false;
            for (String d : srcDirs) held |= Files.exists(Paths.get(d, p.replace('.', '/'), "R.java"));
            // A package whose R.java is in the sources gets no generated R; any aapt output for it
            // is deleted.
            if (held) { Files.deleteIfExists(r); continue; }
            StringBuilder b = new StringBuilder("/* generated by tools/AarTool.java: the ids of " + base + ".R */\npackage " + p + ";\n\npublic final class R extends " + base + ".R {\n");
            // Each kind becomes an empty subclass, so references like p.R.id.x resolve through
            // inheritance to the base package's ids; a kind held as R$kind.java in the sources is
            // left out.
            for (String k : kinds) if (srcDirs.stream().noneMatch(d -> Files.exists(Paths.get(d, p.replace('.', '/'), "R$" + k + ".java")))) b.append("    public static final class ").append(k).append(" extends ").append(base).append(".R.").append(k).append(" {}\n");
            Files.createDirectories(r.getParent());
            // This replaces any R.java that aapt generated for the package.
            Files.writeString(r, b.append("}\n").toString());
        }
    }

    // values/public.xml that keeps the numeric ids of the given R.java files for each resource the app's res defines
    // where two R files give one resource two ids, the app's R (appR, path ending) wins
    static Path pinIds(List<String> resDirs, List<String> rFiles, String appR, Path out) throws IOException {
        // Keys use the R field spelling and values the resource name, so only resources defined by
        // the given res dirs get pinned.
        Map<String, String> defined = new HashMap<>(); // type/R-field-name -> resource name (a style keeps its dots)
        Pattern item = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|style|attr|plurals|array|item|drawable|fraction)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (String d : resDirs) {
            try (var st = Files.walk(Paths.get(d))) {
                for (Path f : (Iterable<Path>) st.filter(Files::isRegularFile)::iterator) {
                    // The type is the directory name up to its first qualifier: layout-land gives
                    // layout, values-v21 gives values.
                    String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                    // Non-XML files give empty text, so they register only by their file name
                    // below.
                    String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
                    if (type.equals("values")) {
                        Matcher m = item.matcher(text);
                        while (m.find()) {
                            String t = m.group(1), n = m.group(3);
                            Matcher ta = typeAttr.matcher(m.group(2) + m.group(4));
                            // A type attribute wins over the tag name, so <item type="id"
                            // name="x"/> registers id/x; a plain item with no type is not
                            // registered.
                            if (ta.find()) t = ta.group(1);
                            else if (t.endsWith("array")) t = "array";
                            // Dots become underscores for the R field name: style Theme.App is
                            // keyed style/Theme_App but keeps Theme.App as its name.
                            if (!t.equals("item")) defined.put(t + "/" + n.replace('.', '_'), n);
                        }
                    } else {
                        String n = f.getFileName().toString();
                        // The name ends at the first dot, so ic_x.9.png registers as ic_x.
                        n = n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.'));
                        defined.put(type + "/" + n, n);
                    }
                    // Any @+id in any XML file registers an id.
                    Matcher m = newId.matcher(text);
                    while (m.find()) defined.put("id/" + m.group(1), m.group(1));
                }
            }
        }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by tools/AarTool.java from the app's R.java -->\n<resources>\n");
        // Matches only class bodies without nested braces, which the nested kind classes of an R
        // file are.
        Pattern cls = Pattern.compile("class (\\w+) \\{([^{}]*)\\}");
        Pattern field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        Set<String> seen = new HashSet<>();
        List<Path> rs = new ArrayList<>();
        for (String r : rFiles) {
            // Each entry is either one R file or a directory searched for R.java files in sorted
            // order.
            if (!Files.isDirectory(Paths.get(r))) { rs.add(Paths.get(r)); continue; }
            try (var st = Files.walk(Paths.get(r))) { st.filter(f -> f.getFileName().toString().equals("R.java")).sorted().forEach(rs::add); }
        }
        // A stable sort on false before true puts the app's R first and keeps the other files in
        // order.
        rs.sort(Comparator.comparing((Path r) -> !r.toString().endsWith(appR)));
        for (Path r : rs) {
            Matcher c = cls.matcher(Files.readString(r));
            while (c.find()) {
                if (c.group(1).equals("styleable")) continue;
                Matcher f = field.matcher(c.group(2));
                while (f.find()) {
                    String key = c.group(1) + "/" + f.group(1);
                    // Resources the app's res does not define are skipped, and the first R file
                    // that names a key decides its id.
                    if (!defined.containsKey(key) || !seen.add(key)) continue;
                    // Fields may be written in hex or decimal; both are parsed to the same numeric
                    // id.
                    long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
                    // aapt v1 needs attr as type 1: attr and whatever type 1 held (anim) can't keep their ids
                    if (c.group(1).equals("attr") || ((id >> 16) & 0xff) == 1) continue;
                    // Written back in lowercase hex without leading zeros.
                    b.append("    <public type=\"").append(c.group(1)).append("\" name=\"").append(defined.get(key))
                     .append("\" id=\"0x").append(Long.toHexString(id)).append("\" />\n");
                }
            }
        }
        Path values = out.resolve("values");
        Files.createDirectories(values);
        Path pub = values.resolve("public.xml");
        String xml = b.append("</resources>\n").toString();
        // The file is rewritten only when its content changes, so its time does not make the aapt
        // step look out of date.
        if (!Files.exists(pub) || !Files.readString(pub).equals(xml)) Files.writeString(pub, xml);
        return out;
    }
}
