#!/usr/bin/env python3
"""Resources and R classes for the Maven build; tools/prepare.groovy runs it from the project folder as
    python3 tools/resources.py AAR_DIR...   (the unpacked AARs, target/aar/<group>-<artifact>-<version>)
1. copies each AAR's res/ into target/res/<folder>/ and rewrites there what Debian's aapt (v1, with the
   API 29 framework) fails on, running aapt until it passes; a .stamp skips folders already done;
2. packages the app's and the libraries' resources into target/resources.ap_, with the app's R (and the
   R of the project packages that use it) in target/generated-sources/r and its R.txt in target/r-txt;
3. writes each library's R with the symbols of its R.txt and the app's values, as Android's build does;
4. writes the Robolectric config target/test-classes/com/android/tools/test_config.properties."""
import os, re, shutil, subprocess, sys

APP = "com.selvetia.melbetgh"
MANIFEST = "src/main/AndroidManifest.xml"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = "src/main/java"
GEN = "target/generated-sources/r"
STAMP = os.path.getmtime(__file__)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def copy_res(aar):
    """target/res/<aar folder>, copied afresh unless its stamp is newer than the AAR and this script; the
    rewrites made there since stand."""
    out = os.path.join("target/res", os.path.basename(aar))
    stamp = out + ".stamp"
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < max(STAMP, os.path.getmtime(aar + "/.done")):
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(aar + "/res", out)
        write(stamp, "")
    return out


def blank(match):
    """Removes an element but keeps its lines, so that aapt's other line numbers stay true."""
    return "\n" * match.group(0).count("\n")


FRAMEWORK_NAMES = set()


def newer(kind, name):
    """True for a framework resource that the API 29 framework-res.apk lacks."""
    if not FRAMEWORK_NAMES:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        FRAMEWORK_NAMES.update(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+):", dump))
    return f"{kind}/{name}" not in FRAMEWORK_NAMES


def drop_newer(path, text):
    """Drops from a file what names framework attributes or resources newer than API 29."""
    def ref_is_newer(value):
        m = re.search(r"[@?]android:(?:(\w+)/)?([\w.]+)", value)
        return m is not None and newer(m.group(1) or "attr", m.group(2))
    if "/values" in path:  # items and styleable attrs named android:x, elements whose value is @android:x
        text = re.sub(r'<(item|attr) name="android:(\w+)"[^>]*?(/>|>[^<]*</\1>)',
                      lambda m: blank(m) if newer("attr", m.group(2)) else m.group(0), text)
        return re.sub(r"<(\w+)[^>]*>\s*([@?]android:[\w/.]+)\s*</\1>",
                      lambda m: blank(m) if ref_is_newer(m.group(2)) else m.group(0), text)
    return re.sub(r'\s+android:(\w+)="([^"]*)"',  # attributes named android:x or valued @android:x
                  lambda m: "" if newer("attr", m.group(1)) or ref_is_newer(m.group(2)) else m.group(0), text)


def fix(path, line, msg, res_dir):
    """Rewrites what aapt reported at path:line in a library's file; False when it is not ours to rewrite."""
    if not os.path.exists(path):  # removed for an earlier error
        return True
    text = read(path)
    lines = text.split("\n")
    if "Found tag macro" in msg:  # <macro name="m">value</macro>: put the value in place of @macro/m
        macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        for root, _, files in os.walk(res_dir):
            for f in files:
                p = os.path.join(root, f)
                if p.endswith(".xml") and "@macro/" in read(p):
                    body = read(p)
                    while "@macro/" in body:
                        body = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), body)
                    write(p, body)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', blank, read(path))
    elif "Found tag id" in msg:  # <id name="x"/> inside <resources>
        text = text.replace("<id name=", '<item type="id" name=')
    elif m := re.match(r'Attribute "(android:\w+)" has already been defined', msg):
        if "format=" in lines[line - 1]:  # a framework attribute given a format
            lines[line - 1] = re.sub(r' format="[^"]*"', "", lines[line - 1])
        else:  # twice in one declare-styleable
            lines[line - 1] = lines[line - 1].replace(f'<attr name="{m.group(1)}"/>', "")
        text = "\n".join(lines)
    elif "Fraction types not allowed" in msg:  # <dimen name="x">30%</dimen>
        lines[line - 1] = re.sub(r'<dimen name="(\w+)">([^<]*)</dimen>',
                                 r'<item name="\1" type="dimen" format="fraction">\2</item>', lines[line - 1])
        text = "\n".join(lines)
    elif m := re.search(r"value '@id/([\w.]+)'", msg):  # @id/x used before any @+id/x
        ids = os.path.join(res_dir, "values/aapt_ids.xml")
        old = read(ids) if os.path.exists(ids) else "<resources>\n</resources>\n"
        item = f'<item type="id" name="{m.group(1)}"/>'
        text, path = old if item in old else old.replace("</resources>", item + "\n</resources>"), ids
    elif "No resource" in msg and re.search(r"-v(3\d|[4-9]\d)/", path):
        os.remove(path)  # a file for API 30+ that uses newer resources: the older versions stand in for it
        return True
    elif ref := (re.search(r"attribute '()(\w+)' in package 'android'", msg)
                 or re.search(r"attr '()android:(\w+)'", msg)
                 or re.search(r"value '[@?]android:(?:(\w+)/)?([\w.]+)'", msg)):
        if not newer(ref.group(1) or "attr", ref.group(2)):
            return False
        text = drop_newer(path, text)
    else:
        return False
    write(path, text)
    return True


def aapt(args):
    return subprocess.run(["aapt", "package", "-f", "--auto-add-overlay"] + args,
                          capture_output=True, text=True)


def build(res_dirs, args):
    """Runs aapt, rewriting the libraries' files it fails on, until it passes; exits on other errors."""
    tried = set()
    while True:
        run = aapt(args)
        if run.returncode == 0:
            return
        errors = re.findall(r"^(\S+?):(\d+): error: (?:Error: )?(.*)$", run.stderr, re.M)
        for attr in re.findall(r"unable to find attribute (android:\w+)", run.stderr):  # no file named
            errors += [(os.path.join(root, f), "0", f"attr '{attr}'") for d in res_dirs
                       for root, _, files in os.walk(d) if "/values" in root
                       for f in files if f'"{attr}"' in read(os.path.join(root, f))]
        fixed = False
        # from the last line up, so that line numbers above a rewrite stay true
        for path, line, msg in sorted(set(errors), key=lambda e: (e[0], -int(e[1]))):
            lib = next((d for d in res_dirs if path.startswith(d + "/")), None)
            if lib and (path, line, msg) not in tried and fix(path, int(line), msg, lib):
                tried.add((path, line, msg))
                fixed = True
        if not fixed:
            output = (run.stdout + run.stderr).replace("target/res/app/", "src/main/res/")
            sys.exit(output + "resources.py: aapt failed")


def symbols(r_txt, table, styleables):
    """Reads R.txt into {(type, name): value} and {styleable: (attribute ids, {index: attribute name})}."""
    for line in read(r_txt).splitlines():
        kind, name, value = line.split(" ", 3)[1:]
        if line.startswith("int[] styleable "):
            styleable = name
            styleables[name] = [int(x, 16) for x in re.findall(r"0x\w+", value)], {}
        elif kind == "styleable":  # the styleable's children follow it
            styleables[styleable][1][int(value)] = name[len(styleable) + 1:]
        else:
            table[kind, name] = value


def library_r(package, lib, styleables, app):
    """A library's R: its own symbols with the app's values. The styleable arrays keep the library's view
    (its android: attributes by their framework ids, even those aapt dropped), sorted again."""
    classes = {}
    for kind, name in sorted(lib):
        if (kind, name) in app:
            classes.setdefault(kind, []).append(f"int {name} = {app[kind, name]};")
    for name, (ids, children) in sorted(styleables.items()):
        attrs = {}  # index in the library's array -> id in the app
        for i, attr_id in enumerate(ids):
            if attr_id >> 24 == 1:
                attrs[i] = attr_id
            elif ("attr", children.get(i)) in app:
                attrs[i] = int(app["attr", children[i]], 16)
        order = sorted(set(attrs.values()))
        fields = classes.setdefault("styleable", [])
        fields.append(f"int[] {name} = {{ {', '.join(hex(a) for a in order)} }};")
        fields += [f"int {name}_{attr} = {order.index(attrs[i])};"
                   for i, attr in sorted(children.items()) if i in attrs]
    body = "".join(f"  public static final class {kind} {{\n" +
                   "".join(f"    public static final {f}\n" for f in fields) + "  }\n"
                   for kind, fields in sorted(classes.items()))
    write(f"{GEN}/{package.replace('.', '/')}/R.java",
          f"/* Generated by tools/resources.py from the library's R.txt. */\npackage {package};\n\n"
          f"public final class R {{\n{body}}}\n")


def project_packages(libraries):
    """Project packages whose R the code imports or names, other than the app's and the libraries'."""
    found = set()
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".java", ".kt")):
                text = read(os.path.join(root, f))
                if ".R" in text:
                    found.update(re.findall(r"^import\s+([\w.]+)\.R(?:\.[a-z]\w*)*\s*(?:as\s+\w+)?;?\s*$",
                                            text, re.M))
                if ".R." in text:
                    found.update(re.findall(r"\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\.\w", text))
    own = {os.path.relpath(root, SRC).replace("/", ".") for root, _, files in os.walk(SRC)
           if "R.java" in files or "R.kt" in files}
    return sorted(found - own - set(libraries) - {APP})


def app_res():
    """src/main/res as aapt reads it: target/res/app links to its folders, and the navigation graphs, a type
    that aapt v1 lacks, are linked as xml files in target/res/app-navigation with navigation/<name> aliases."""
    for d in ("target/res/app", "target/res/app-navigation"):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d + "/xml" if d.endswith("navigation") else d)
    for d in os.listdir("src/main/res"):
        if d != "navigation":
            os.symlink(os.path.abspath("src/main/res/" + d), "target/res/app/" + d)
    graphs = os.listdir("src/main/res/navigation") if os.path.isdir("src/main/res/navigation") else []
    aliases = ""
    for f in sorted(graphs):
        os.symlink(os.path.abspath("src/main/res/navigation/" + f), "target/res/app-navigation/xml/" + f)
        aliases += f'    <item type="navigation" name="{f[:-4]}">@xml/{f[:-4]}</item>\n'
    write("target/res/app-navigation/values/navigation.xml", f"<resources>\n{aliases}</resources>\n")
    return ["target/res/app", "target/res/app-navigation"]


def main(aars):
    res_dirs, assets = [], []
    libraries = {}  # package -> [symbols of each of its R.txt]
    for aar in aars:
        if os.path.isdir(aar + "/res"):
            res_dirs.append(copy_res(aar))
        if os.path.isdir(aar + "/assets"):
            assets.append(aar + "/assets")
        r_txt = aar + "/R.txt"
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            package = re.search(r'package="([\w.]+)"', read(aar + "/AndroidManifest.xml")).group(1)
            libraries.setdefault(package, []).append(r_txt)
    if os.path.isdir("src/main/assets"):
        assets.insert(0, "src/main/assets")
    merged_assets = os.path.abspath("target/assets")
    shutil.rmtree(merged_assets, ignore_errors=True)
    os.makedirs(merged_assets)
    for a in reversed(assets):  # the first one wins, as with aapt's -S
        shutil.copytree(a, merged_assets, dirs_exist_ok=True)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs("target/r-txt", exist_ok=True)
    args = ["-M", MANIFEST, "-I", FRAMEWORK, "-F", "target/resources.ap_", "-m", "-J", GEN,
            "--output-text-symbols", "target/r-txt"]
    for d in app_res() + res_dirs:
        args += ["-S", d]
    if assets:
        args += ["-A", merged_assets]
    build(res_dirs, args)

    app_r = read(f"{GEN}/{APP.replace('.', '/')}/R.java")
    extra = project_packages(libraries)
    for package in extra:  # the same R as the app's (aapt's --extra-packages is slower)
        write(f"{GEN}/{package.replace('.', '/')}/R.java", app_r.replace(f"package {APP};", f"package {package};"))
    app = {}
    symbols("target/r-txt/R.txt", app, {})
    for package, r_txts in libraries.items():
        lib, styleables = {}, {}
        for r_txt in r_txts:
            symbols(r_txt, lib, styleables)
        library_r(package, lib, styleables, app)

    print(f"resources.py: {len(res_dirs)} libraries' resources, R of {len(libraries)} libraries and "
          f"{len(extra) + 1} project packages")
    # Robolectric 4.18 reads the first three (the assets are in the .ap_); AGP writes them all
    write("target/test-classes/com/android/tools/test_config.properties",
          f"android_resource_apk={os.path.abspath('target/resources.ap_')}\n"
          f"android_merged_manifest={os.path.abspath(MANIFEST)}\n"
          f"android_merged_assets={merged_assets}\n"
          f"android_custom_package={APP}\n")


if __name__ == "__main__":
    main(sys.argv[1:])
