/*
 * AndroidPrep: the one build step Maven cannot express with stock plugins.
 * Run by exec-maven-plugin as `java build-tools/AndroidPrep.java key=value...` (JDK 11+ source launcher,
 * JDK only, no extra dependencies).
 *
 *  1. unpacks every AAR that maven-dependency-plugin copied (main: ordered list file, test: a directory);
 *  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test),
 *     so javac, kotlinc and surefire all see them;
 *  3. makes the AAR res/ trees digestible for Debian's aapt v1 (only lossless rewrites, see sanitize());
 *  4. builds a tiny "android" overlay package that declares the public framework resources added after
 *     API 29 (names and ids read from android-all's android.R classes) so aapt v1 can resolve
 *     android:lStar, @android:color/system_* ... against /usr/share/android-framework-res (API 29);
 *  5. runs aapt package once: app res first, then library res in Maven resolution order (first -S wins),
 *     R.java for the app and for every library package (--extra-packages), and a resources .ap_;
 *  6. writes com/android/tools/test_config.properties for Robolectric (binary resources mode);
 *  0. before all that, copies the source roots (src/main/java, stubs/) less the files named in the left-out
 *     list (build-tools/left-out.txt: one path a line, relative to the project; '#' starts a comment) into the
 *     one directory that kotlinc and javac read, so both compilers skip what doesn't compile yet.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(a.get("work"));
    Files.createDirectories(work);
    if (a.containsKey("buildSrc")) copySources();

    // 1+2: main AARs, in Maven resolution order (dependents before their dependencies)
    List<Path> mainAars = new ArrayList<>();
    String list = new String(Files.readAllBytes(Paths.get(a.get("mainAarList"))), StandardCharsets.UTF_8).trim();
    for (String p : list.split(File.pathSeparator)) if (!p.isBlank()) mainAars.add(Paths.get(p.trim()));
    List<Path> libDirs = new ArrayList<>();
    for (Path aar : mainAars) libDirs.add(unpackAar(aar, work.resolve("exploded"), Paths.get(a.get("classes"))));
    Path testAarDir = Paths.get(a.get("testAarDir"));
    if (Files.isDirectory(testAarDir)) {
      try (Stream<Path> s = Files.list(testAarDir)) {
        for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()))
          unpackAar(aar, work.resolve("exploded-test"), Paths.get(a.get("testClasses")));
      }
    }

    // 3: sanitize library resources for aapt v1
    List<Path> resDirs = new ArrayList<>();
    for (Path d : libDirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
    sanitize(resDirs);
    for (Path d : libDirs) declareIds(d);

    // 4: framework overlay with post-API-29 public resources
    Path fwExtra = frameworkSupplement(work.resolve("framework-supplement"));

    // 5: aapt
    String appPkg = manifestPackage(Paths.get(a.get("manifest")));
    Path gen = Paths.get(a.get("genDir"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(a.get("resApk"));
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", a.get("manifest"),
        "-I", a.get("framework"), "-I", fwExtra.toString(),
        "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    // library R classes the sources name that no AAR brings: aapt writes them with the app's ids
    if (a.containsKey("extraRPackages")) { cmd.add("--extra-packages"); cmd.add(a.get("extraRPackages")); }
    cmd.add("-S"); cmd.add(a.get("res"));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = Paths.get(a.get("assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path d : libDirs) if (Files.isDirectory(d.resolve("assets"))) { cmd.add("-A"); cmd.add(d.resolve("assets").toString()); }
    StringBuilder shown = new StringBuilder(cmd.get(0) + " " + cmd.get(1));   // one option (+ value) per line
    for (int i = 2; i < cmd.size(); i++)
      shown.append(cmd.get(i).startsWith("-") ? " \\\n  " : " ").append(cmd.get(i));
    Files.write(work.resolve("aapt-command.txt"), (shown + "\n").getBytes(StandardCharsets.UTF_8));
    long t1 = System.currentTimeMillis();
    run(cmd, true);
    System.out.println("[AndroidPrep] aapt package: " + (System.currentTimeMillis() - t1) + " ms");

    // 5b: one R class per library package, holding the symbols of that library's R.txt with the final
    // ids from the app's R.txt (what AGP does for non-namespaced libraries). Fields are non-final, as in
    // AGP-generated library R classes; styleable indexes are final (they never change for a given array).
    int libR = libraryRClasses(work.resolve("R.txt"), libDirs, appPkg, gen);

    // 6: Robolectric build-system API properties (binary resources mode)
    Path props = Paths.get(a.get("testConfig"));
    Files.createDirectories(props.getParent());
    String p = "android_merged_manifest=" + esc(Paths.get(a.get("manifest")).toAbsolutePath()) + "\n"
        + "android_resource_apk=" + esc(apk.toAbsolutePath()) + "\n"
        + "android_custom_package=" + appPkg + "\n";
    Files.write(props, p.getBytes(StandardCharsets.UTF_8));
    System.out.println("[AndroidPrep] " + mainAars.size() + " main AARs, " + resDirs.size() + " res dirs, "
        + libR + " library R classes, " + (System.currentTimeMillis() - t0) + " ms");
  }

  static int libraryRClasses(Path appRtxt, List<Path> libDirs, String appPkg, Path gen) throws IOException {
    Map<String, String> ids = new HashMap<>();           // "type name" -> value text
    for (String l : Files.readAllLines(appRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
    }
    // package -> type -> name -> isArray   (several AARs may share a package: union)
    Map<String, TreeMap<String, TreeMap<String, Boolean>>> pkgs = new TreeMap<>();
    for (Path d : libDirs) {
      Path rtxt = d.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      if (pkg.equals(appPkg)) continue;
      Map<String, TreeMap<String, Boolean>> types = pkgs.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0].equals("int[]"));
      }
    }
    // symbols a library's R.txt lists but the merged table lacks: version skew (e.g. an AAR built against
    // an older appcompat that still had abc_ic_star_black_16dp). AGP drops them too; logged to a file.
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, TreeMap<String, TreeMap<String, Boolean>>> p : pkgs.entrySet()) {
      StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep from R.txt. */\npackage ").append(p.getKey())
          .append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, Boolean>> t : p.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (Map.Entry<String, Boolean> e : t.getValue().entrySet()) {
          String v = ids.get(t.getKey() + " " + e.getKey());
          if (v == null) { missing.add(p.getKey() + ".R." + t.getKey() + "." + e.getKey()); continue; }
          boolean styleableIndex = t.getKey().equals("styleable") && !e.getValue();
          sb.append("    public static ").append(styleableIndex ? "final " : "").append(e.getValue() ? "int[] " : "int ")
              .append(e.getKey()).append(" = ").append(v.trim()).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    Files.write(appRtxt.resolveSibling("R-missing-symbols.txt"), missing);
    if (!missing.isEmpty())
      System.out.println("[AndroidPrep] " + missing.size() + " library R.txt symbols absent from the merged resources (see "
          + appRtxt.resolveSibling("R-missing-symbols.txt") + ")");
    return pkgs.size();
  }

  /** Copies every source root into buildSrc, less the files of the left-out list. */
  static void copySources() throws IOException {
    Path out = Paths.get(a.get("buildSrc"));
    Path base = Paths.get(a.get("leftOut")).toAbsolutePath().getParent().getParent();
    Set<Path> leftOut = new HashSet<>();
    for (String l : Files.readAllLines(Paths.get(a.get("leftOut")))) {
      l = l.replaceFirst("#.*", "").trim();
      if (l.isEmpty()) continue;
      Path p = base.resolve(l).normalize();
      if (!Files.exists(p)) throw new IllegalStateException("left-out list names a missing file: " + l);
      leftOut.add(p);
    }
    deleteTree(out);
    Files.createDirectories(out);
    int n = 0;
    for (String root : a.get("sources").split(File.pathSeparator)) {
      Path r = Paths.get(root).toAbsolutePath().normalize();
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        if (leftOut.contains(f)) continue;
        Path t = out.resolve(r.relativize(f).toString());
        if (Files.exists(t)) throw new IllegalStateException("two source roots hold " + r.relativize(f));
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
        n++;
      }
    }
    System.out.println("[AndroidPrep] " + n + " source files to compile, " + leftOut.size() + " left out (" + a.get("leftOut") + ")");
  }

  static String esc(Path p) { return p.toString().replace("\\", "\\\\").replace(":", "\\:"); }

  /** Explodes one AAR into dir/<name>/ and merges classes.jar + libs/*.jar into classesDir. */
  static Path unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path out = dir.resolve(name);
    deleteTree(out);
    Files.createDirectories(out);
    unzip(Files.newInputStream(aar), out, n -> true);
    Files.createDirectories(classesDir);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
    if (Files.isDirectory(out.resolve("libs")))
      try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path j : jars)
      unzip(Files.newInputStream(j), classesDir, n -> !n.equals("META-INF/MANIFEST.MF")
          && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    return out;
  }

  interface Filter { boolean ok(String name); }

  static void unzip(InputStream in, Path dest, Filter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest) || !f.ok(e.getName())) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"([^\"]*)\"\\s+name=\"([^\":]+)\"");
  static final Pattern FW_ATTR_WITH_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

  /**
   * Lossless rewrites that make AGP-built AAR resources compile with aapt v1:
   *  - {@code <id name="x"/>} (aapt2 shorthand) -> {@code <item type="id" name="x"/>};
   *  - {@code <macro>} (aapt2 compile-time substitution, never a runtime resource): removed and every
   *    {@code @macro/x} reference replaced by its (recursively expanded) value, as aapt2 does;
   *  - {@code <dimen name="x">30%</dimen>} (aapt2 accepts a fraction in dimen) ->
   *    {@code <item name="x" type="dimen" format="fraction">30%</item>}, the aapt v1 spelling of the same value;
   *  - a framework attr re-declared with a format inside a declare-styleable
   *    ({@code <attr format="dimension" name="android:translationX"/>}): the format is dropped (it is a
   *    reference to the framework attr; aapt2 ignores the format, aapt v1 calls it a redefinition);
   *  - an attr that two libraries define with different formats (material's and pinview's cursorColor):
   *    each definition gets the union of the formats, which is what the merged table holds.
   */
  static void sanitize(List<Path> resDirs) throws IOException {
    List<Path> xmls = new ArrayList<>();
    for (Path r : resDirs)
      try (Stream<Path> s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new HashMap<>();
    for (Path x : xmls) {
      String s = new String(Files.readAllBytes(x), StandardCharsets.UTF_8);
      text.put(x, s);
      if (s.contains("<macro")) {
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    Map<String, Set<String>> formats = new HashMap<>();
    for (String s : text.values()) {
      Matcher m = ATTR_FORMAT.matcher(s);
      while (m.find()) formats.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(1));
    }
    int changed = 0;
    for (Path x : xmls) {
      String s = text.get(x), o = s;
      s = ATTR_FORMAT.matcher(s).replaceAll(r -> {
        Set<String> f = formats.get(r.group(2));
        if (f.size() < 2) return Matcher.quoteReplacement(r.group());
        Set<String> union = new TreeSet<>();
        for (String one : f) union.addAll(Arrays.asList(one.split("\\|")));
        return Matcher.quoteReplacement("<attr format=\"" + String.join("|", union) + "\" name=\"" + r.group(2) + "\"");
      });
      if (s.contains("<macro")) s = MACRO.matcher(s).replaceAll("");
      if (s.contains("@macro/")) s = expandMacros(s, macros, 0);
      if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
      if (s.contains("%</dimen>") || s.contains("%p</dimen>"))
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      if (s.contains("<declare-styleable")) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String body = FW_ATTR_WITH_FORMAT.matcher(m.group(2)).replaceAll(r ->
              Matcher.quoteReplacement("<attr name=\"" + (r.group(1) != null ? r.group(1) : r.group(2)) + "\""));
          m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      if (!s.equals(o)) { Files.write(x, s.getBytes(StandardCharsets.UTF_8)); changed++; }
    }
    System.out.println("[AndroidPrep] sanitized " + changed + " of " + xmls.size() + " library xml files, expanded "
        + macros.size() + " macros");
  }

  /**
   * AGP-built layouts may use {@code @id/x} before (or without) the {@code @+id/x} that creates it; aapt2
   * accepts that, aapt v1 does not. Every id the library owns is listed in its R.txt, so declare them all
   * up front as {@code <item type="id">} (declaring an existing id is a no-op).
   */
  static void declareIds(Path lib) throws IOException {
    Path rtxt = lib.resolve("R.txt");
    if (!Files.isDirectory(lib.resolve("res")) || !Files.exists(rtxt)) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    for (String l : Files.readAllLines(rtxt)) {
      String[] f = l.split(" ");
      if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) { sb.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n"); n++; }
    }
    if (n == 0) return;
    Files.createDirectories(lib.resolve("res/values"));
    Files.writeString(lib.resolve("res/values/aapt1-ids.xml"), sb.append("</resources>\n").toString());
  }

  static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10) throw new IllegalStateException("macro recursion");
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    boolean again = false;
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1));
      again |= v.contains("@macro/");
      m.appendReplacement(sb, Matcher.quoteReplacement(v));
    }
    m.appendTail(sb);
    return again ? expandMacros(sb.toString(), macros, depth + 1) : sb.toString();
  }

  /**
   * Builds an apk whose package is "android" (id 0x01, aapt -x) declaring, with their real public ids
   * from android-all's android.R$* classes, the value resources that API 29's framework-res.apk lacks.
   * Passed as a second -I, aapt v1 merges it into the framework package group, so names like
   * android:attr/lStar resolve to the same ids the API 35 runtime uses. Values are dummies: framework
   * values are never copied into the app, only referenced by id.
   */
  static Path frameworkSupplement(Path dir) throws Exception {
    Path apk = dir.resolve("android-supplement.apk");
    Path androidAll = Paths.get(a.get("androidAll"));
    Path stamp = dir.resolve("stamp.txt");
    String key = androidAll + "|" + a.get("framework");
    if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // names the API-29 framework already has
    Set<String> have = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)");
    for (String line : run(List.of(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("framework")), false).split("\n")) {
      Matcher m = spec.matcher(line);
      if (m.find()) have.add(m.group(1));
    }
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
      String[] types = {"attr", "color", "dimen", "string", "style", "integer", "bool", "id", "drawable", "fraction"};
      for (String t : types) {
        Class<?> c;
        try { c = Class.forName("android.R$" + t, false, cl); } catch (ClassNotFoundException e) { continue; }
        // the type id most entries use; flagged/staged APIs sit in other type ids (e.g. 0x01b7....): skip those
        Map<Integer, Integer> typeIds = new HashMap<>();
        for (Field f : c.getDeclaredFields()) {
          Object cv = f.getType() == int.class ? constantValue(f) : null;
          if (cv != null) typeIds.merge(((Integer) cv >> 16) & 0xff, 1, Integer::sum);
        }
        int typeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
        for (Field f : c.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          Object cv = constantValue(f);
          if (cv == null || (((Integer) cv >> 16) & 0xff) != typeId) continue;
          String name = t.equals("style") ? f.getName().replace('_', '.') : f.getName();
          if (have.contains(t + "/" + name)) continue;
          x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, name, (Integer) cv));
          switch (t) {
            case "attr": x.append("  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n"); break;
            case "color": case "drawable": x.append("  <" + (t.equals("color") ? "color" : "drawable") + " name=\"" + name + "\">#00000000</" + (t.equals("color") ? "color" : "drawable") + ">\n"); break;
            case "dimen": x.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "string": x.append("  <string name=\"" + name + "\">" + name + "</string>\n"); break;
            case "style": x.append("  <style name=\"" + name + "\" parent=\"\"/>\n"); break;
            case "integer": x.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "bool": x.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
            case "id": x.append("  <item type=\"id\" name=\"" + name + "\"/>\n"); break;
            case "fraction": x.append("  <fraction name=\"" + name + "\">0%</fraction>\n"); break;
          }
          n++;
        }
      }
    }
    x.append("</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), x.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
    Files.writeString(stamp, key);
    System.out.println("[AndroidPrep] framework supplement: " + n + " public resources newer than " + a.get("framework"));
    return apk;
  }

  /** Reads a compile-time constant without initializing the class (android.R$* in android-all). */
  static Object constantValue(Field f) {
    try { f.setAccessible(true); return f.get(null); } catch (Throwable e) { return null; }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static String run(List<String> cmd, boolean echoErrors) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd));
    }
    if (echoErrors) for (String l : out.split("\n"))
      // the supplement package triggers two harmless libandroidfw warnings per lookup: hide them
      if (!l.isBlank() && !l.contains("ResTable_typeSpec entry count inconsistent") && !l.contains("is beyond type entryCount")
          && !l.contains("Package not found for resource #01") && !(l.contains("Entry identifier 0x") && l.contains("is larger than entry count")))
        System.out.println("[aapt] " + l);
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
