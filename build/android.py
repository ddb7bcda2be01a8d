#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java and the stand-ins in stubs/*/java into target/src, and src/test/java into
   target/test-src, leaving out the files named (from the project's root) in build/excluded.txt.
2. Unpacks each AAR from target/aars: its classes (and libs/*.jar) go into target/classes
   (androidx.test AARs into target/test-classes); its res is copied for aapt with two fixes
   that Debian's aapt 29 needs: no format= on <attr name="android:...">, <id> as <item type="id">, and "@id/ -> "@+id/ in
   layouts and xml.
3. Links src/main/res and the AARs' res with aapt into target/generated-sources/r (R.java of
   the app), target/resources.apk (for Robolectric) and R.txt, then writes a small R for each
   library package from its own R.txt with the app's ids.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(base, "target")
framework = sys.argv[2] if len(sys.argv) > 2 else "/usr/share/android-framework-res/framework-res.apk"
app_package = "com.obvevel.commerce"
# Packages whose in-tree code reads an R of its own that no library brings: each gets a copy of the
# app's R.
extra_r_packages = ["com.payu.ui", "com.payu.checkoutpro", "com.payu.assetprovider", "com.payu.otpassist",
                    "com.moengage.integrationverifier"]


def sync_sources():
    """The app's sources and the stand-ins (stubs/*/java, but for the test-side server)."""
    out = os.path.join(target, "src")
    excluded = set()
    listing = os.environ.get("EXCLUDED_LIST", os.path.join(base, "build/excluded.txt"))
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    roots = [os.path.join(base, "src/main/java")]
    stubs = os.path.join(base, "stubs")
    if os.path.isdir(stubs):
        roots += [os.path.join(stubs, d, "java") for d in sorted(os.listdir(stubs))
                  if d != "server" and os.path.isdir(os.path.join(stubs, d, "java"))]
    wanted = set()
    for src in roots:
        for root, _, files in os.walk(src):
            for name in files:
                s = os.path.join(root, name)
                rel = os.path.relpath(s, src)
                if os.path.relpath(s, base) in excluded or not name.endswith((".java", ".kt")):
                    continue
                wanted.add(rel)
                dst = os.path.join(out, rel)
                if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(s):
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copy2(s, dst)
    for root, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), out)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    mirror(os.path.join(base, "src/test/java"), os.path.join(target, "test-src"), excluded)


def mirror(src, out, excluded):
    """Copies src into out, leaving out the excluded files; removes what is no longer there."""
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            s = os.path.join(root, name)
            rel = os.path.relpath(s, src)
            if os.path.relpath(s, base) in excluded:
                continue
            wanted.add(rel)
            dst = os.path.join(out, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(s):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(s, dst)
    for root, _, files in os.walk(out):
        for name in files:
            if os.path.relpath(os.path.join(root, name), out) not in wanted:
                os.remove(os.path.join(root, name))


def fix_res(src_res, dst_res):
    for root, _, files in os.walk(src_res):
        folder = os.path.basename(root)
        for name in files:
            s = os.path.join(root, name)
            d = os.path.join(dst_res, os.path.relpath(s, src_res))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith(".xml") and folder.startswith("values"):
                text = open(s, encoding="utf-8").read()
                text = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z_]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[A-Za-z_]+)" format="[^"]*"', r'<attr name="\1"', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                open(d, "w", encoding="utf-8").write(text)
            elif name.endswith(".xml") and (folder.startswith("layout") or folder.startswith("xml")):
                text = open(s, encoding="utf-8").read().replace('"@id/', '"@+id/')
                text = text.replace("android.support.v7.widget.Toolbar", "androidx.appcompat.widget.Toolbar")
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copy2(s, d)


# The support-library classes that an old AAR (uCrop 2.2.0) names, and their androidx names.
SUPPORT = [(b"android/support/annotation/", b"androidx/annotation/"),
           (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
           (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
           (b"android/support/v7/app/ActionBar", b"androidx/appcompat/app/ActionBar"),
           (b"android/support/v7/app/AppCompatActivity", b"androidx/appcompat/app/AppCompatActivity"),
           (b"android/support/v7/widget/Toolbar", b"androidx/appcompat/widget/Toolbar")]


def jetify(data):
    """Renames the support-library classes in a class file's constant pool (its UTF-8 entries) to androidx."""
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b"".join(out)


def unpack_aars():
    aars = os.path.join(target, "aars")
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        stem = name[:-4]
        dest = os.path.join(target, "aar", stem)
        classes = os.path.join(target, "test-classes" if name.startswith("androidx.test.") else "classes")
        stamp = os.path.join(dest, ".unpacked")
        copied = os.path.join(classes, ".aar-" + stem)
        if not os.path.exists(stamp) or not os.path.exists(copied):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.startswith("META-INF/") and not member.startswith("META-INF/services/"):
                                if not member.endswith(".kotlin_module"):
                                    continue
                            if member.endswith(".class") and b"android/support/" in z.read(member):
                                out = os.path.join(classes, member)
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                open(out, "wb").write(jetify(z.read(member)))
                            else:
                                z.extract(member, classes)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"), os.path.join(dest, "res-fixed"))
            open(stamp, "w").close()
            os.makedirs(classes, exist_ok=True)
            open(copied, "w").close()
        manifest = os.path.join(dest, "AndroidManifest.xml")
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m and m.group(1)
        res = os.path.join(dest, "res-fixed")
        libs.append((stem, package, res if os.path.isdir(res) else None, os.path.join(dest, "R.txt")))
    return libs


def stage_app_res():
    """aapt 29 knows no navigation folder: graphs are linked as xml and R.navigation is added. It also
    takes no forward @id/ reference, which aapt2 does: those become @+id/."""
    src = os.path.join(base, "src/main/res")
    out = os.path.join(target, "res")
    shutil.rmtree(out, ignore_errors=True)
    graphs = []
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        for name in files:
            s = os.path.join(root, name)
            if folder.startswith("navigation"):
                d = os.path.join(out, "xml" + folder[len("navigation"):], name)
                graphs.append(os.path.splitext(name)[0])
            else:
                d = os.path.join(out, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith(".xml"):
                text = open(s, encoding="utf-8").read().replace("@navigation/", "@xml/")
                if folder.startswith(("layout", "navigation", "xml", "menu")):
                    text = text.replace('"@id/', '"@+id/')
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copy2(s, d)
    return out, sorted(set(graphs))


def add_navigation(gen, graphs):
    path = os.path.join(gen, *app_package.split("."), "R.java")
    text = open(path, encoding="utf-8").read()
    values = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", text.split("public static final class xml {", 1)[1].split("}", 1)[0])) if graphs else {}
    body = "".join("        public static final int %s=%s;\n" % (g, values[g]) for g in graphs)
    text = text.replace("public final class R {", "public final class R {\n    public static final class navigation {\n" + body + "    }", 1)
    open(path, "w", encoding="utf-8").write(text)


def link(libs):
    gen = os.path.join(target, "generated-sources/r")
    res_dir, graphs = stage_app_res()
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
           "-J", gen, "-F", os.path.join(target, "resources.apk"), "--output-text-symbols", target,
           "-S", res_dir]
    for _, package, res, _ in libs:
        if res and not package.startswith("androidx.test"):
            cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    add_navigation(gen, graphs)
    app_r = open(os.path.join(gen, *app_package.split("."), "R.java"), encoding="utf-8").read()
    for package in extra_r_packages:
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write(
            app_r.replace("package %s;" % app_package, "package %s;" % package, 1))
    ids = {}
    for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
        kind, cls, name, value = line.rstrip("\n").split(" ", 3)
        ids[(cls, name)] = (kind, value)
    packages = {}
    for _, package, _, rtxt in libs:
        if package and package != app_package and os.path.exists(rtxt):
            packages.setdefault(package, set()).update(
                tuple(l.split(" ", 3)[1:3]) for l in open(rtxt, encoding="utf-8") if l.strip())
    for package, symbols in packages.items():
        if package in extra_r_packages:
            continue
        classes = {}
        for cls, name in sorted(symbols):
            if (cls, name) in ids:
                classes.setdefault(cls, []).append((name,) + ids[(cls, name)])
        lines = ["package %s;" % package, "", "public final class R {"]
        for cls in sorted(classes):
            lines.append("  public static final class %s {" % cls)
            for name, kind, value in classes[cls]:
                lines.append("    public static final %s %s = %s;" % (kind, name, value))
            lines.append("  }")
        lines.append("}")
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def test_config():
    folder = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.apk"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % app_package)


sync_sources()
link(unpack_aars())
test_config()
