#!/usr/bin/env python3
"""The Android steps of the Maven build, which has no Android plugin here.

  unpack LIBS_TARGET      (build/libs, initialize) unzip each AAR's classes into target/classes and keep
                          its res/, R.txt and manifest package for aapt
  prepare APP_TARGET      (build/app, generate-sources) stage the sources that the build compiles, stage
                          the resources, run Debian's aapt with the ids of the committed R.java files, and
                          write an R class per library and Robolectric's test_config.properties
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LOCALE = re.compile(r'^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+.*)$')
TYPE_BYTES = {'animator': 0x02, 'attr': 0x03, 'color': 0x05, 'dimen': 0x06, 'drawable': 0x07,
              'font': 0x08, 'id': 0x09, 'layout': 0x0c, 'menu': 0x0e, 'navigation': 0x0f,
              'raw': 0x11, 'string': 0x12, 'style': 0x13, 'xml': 0x15}
# aapt v1 knows no navigation type: the graphs are staged as this type, pinned to navigation's byte.
NAV_TYPE = 'transition'
PROCESSOR_OUTPUT = re.compile(r'(_GeneratedInjector|_MembersInjector|_\w*Factory|_HiltModules.*|_HiltComponents'
                              r'|_ComponentTreeDeps|Dao_Impl)\.java$')


def unpack(target):
    aars, out = os.path.join(target, 'aars'), os.path.join(target, 'aar')
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        lib = os.path.join(out, name[:-4])
        if os.path.exists(os.path.join(lib, 'done')):
            continue
        shutil.rmtree(lib, ignore_errors=True)
        os.makedirs(lib)
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(lib, os.path.basename(entry))
                    with open(jar, 'wb') as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if not e.endswith('/') and not e.startswith('META-INF/MANIFEST'):
                                j.extract(e, classes)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    folder = entry.split('/')[1]
                    if LOCALE.match(folder) or re.search(r'-v(3[1-9]|[4-9]\d)\b', folder):
                        continue
                    aar.extract(entry, lib)
                elif entry in ('R.txt', 'AndroidManifest.xml'):
                    aar.extract(entry, lib)
        open(os.path.join(lib, 'done'), 'w').close()


def read_file(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write_file(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def left_out():
    """The build's one list of files left out for now (paths from the root; a folder leaves out all below)."""
    items = []
    for line in read_file(os.path.join(ROOT, 'build', 'left-out.txt')).splitlines():
        line = line.split('#')[0].strip()
        if line:
            items.append(line.rstrip('/'))
    return items


def stage_sources(target):
    staged = os.path.join(target, 'staged', 'java')
    shutil.rmtree(staged, ignore_errors=True)
    skip = left_out()
    for top in ('src/main/java', 'stubs'):
        base = os.path.join(ROOT, top)
        for folder, _, files in os.walk(base):
            for name in files:
                path = os.path.relpath(os.path.join(folder, name), ROOT)
                if PROCESSOR_OUTPUT.search(name) or name.endswith('.md'):
                    continue
                if any(path == s or path.startswith(s + '/') for s in skip):
                    continue
                dest = os.path.join(staged, os.path.relpath(path, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(ROOT, path), dest)


def committed_ids():
    ids = {}
    for folder, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        if 'R.java' in files:
            kind = None
            for line in read_file(os.path.join(folder, 'R.java')).splitlines():
                m = re.match(r'\s*public static final class (\w+)', line)
                if m:
                    kind = m.group(1)
                m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
                if m and kind in TYPE_BYTES:
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def public_xml(ids, res):
    """Pins the committed ids. R spells a style's dots as _, so styles take the names that res defines."""
    styles = {}
    for name in os.listdir(os.path.join(res, 'values')):
        for style in re.findall(r'<style\s+name="([^"]+)"', read_file(os.path.join(res, 'values', name))):
            styles[style.replace('.', '_')] = style
    rows, declared = [], []
    for (kind, name), value in sorted(ids.items(), key=lambda x: x[1]):
        if kind == 'attr':
            continue  # aapt v1 wants attr as the first type (0x01), so attrs can't keep 0x03
        name = styles.get(name, name) if kind == 'style' else name
        rows.append('  <public type="%s" name="%s" id="0x%08x"/>' % (NAV_TYPE if kind == 'navigation' else kind, name, value))
        if kind == 'id':
            declared.append('  <item type="id" name="%s"/>' % name)
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(declared), '\n'.join(rows))


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)


def fix_values(text, macros):
    """Rewrites what Android 10's aapt cannot read in current libraries."""
    text = inline_macros(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text), macros)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', dedupe, text)


def fix_xml(text, macros):
    text = inline_macros(text, macros)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = text.replace('android:lStar=', 'app:lStar=')
    if 'app:lStar=' in text and 'xmlns:app=' not in text:
        text = re.sub(r'<selector', '<selector xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
    return text.replace('@navigation/', '@%s/' % NAV_TYPE)


def stage_res(src, dest):
    macros = {}
    for name in os.listdir(os.path.join(src, 'values')) if os.path.isdir(os.path.join(src, 'values')) else []:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read_file(os.path.join(src, 'values', name))))
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            kind = rel.split(os.sep)[0]
            out = os.path.join(dest, rel)
            if kind == 'navigation' or kind.startswith('navigation-'):
                out = os.path.join(dest, NAV_TYPE + kind[len('navigation'):], name)
            if name.endswith('.xml'):
                text = read_file(os.path.join(folder, name))
                text = fix_values(text, macros) if kind.startswith('values') else fix_xml(text, macros)
                write_file(out, text)
            else:
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(os.path.join(folder, name), out)


def library_r(libs, symbols, out):
    """An R class for each library package, from its R.txt names and aapt's ids."""
    ids = {}
    for line in read_file(symbols).splitlines():
        parts = line.split(' ', 3)
        ids[(parts[1], parts[2])] = (parts[0], parts[3])
    packages = {}
    for lib in libs:
        rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', read_file(manifest)).group(1)
        names = packages.setdefault(package, {})
        for line in read_file(rtxt).splitlines():
            parts = line.split(' ', 3)
            if len(parts) == 4:
                names[(parts[1], parts[2])] = parts[0]
    for package, names in packages.items():
        classes = {}
        for (kind, name), jtype in sorted(names.items()):
            found = ids.get((kind, name))
            if found is None and kind == 'styleable' and name.endswith('_android_lStar'):
                found = ids.get((kind, name[:-len('_android_lStar')] + '_lStar'))
            if found is None:
                value = '{ }' if jtype == 'int[]' else '0'
            else:
                value = found[1]
            classes.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
        body = '\n'.join('  public static final class %s {\n%s\n  }' % (k, '\n'.join(v)) for k, v in classes.items())
        write_file(os.path.join(out, *package.split('.'), 'R.java'),
                   'package %s;\n\npublic final class R {\n%s\n}\n' % (package, body))


def prepare(target):
    stage_sources(target)
    libs_dir = os.path.join(ROOT, 'build/libs/target/aar')
    libs = [os.path.join(libs_dir, n) for n in sorted(os.listdir(libs_dir))]
    res = os.path.join(target, 'staged', 'res')
    shutil.rmtree(res, ignore_errors=True)
    app_res = os.path.join(res, 'app')
    stage_res(os.path.join(ROOT, 'src/main/res'), app_res)
    write_file(os.path.join(app_res, 'values', 'public.xml'), public_xml(committed_ids(), app_res))
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
            '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-S', app_res]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            staged = os.path.join(res, os.path.basename(lib))
            stage_res(os.path.join(lib, 'res'), staged)
            args += ['-S', staged]
    gen = os.path.join(target, 'generated-res')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, 'scratch'))
    assets = os.path.join(ROOT, 'src/main/assets')
    args += ['-A', assets, '--min-sdk-version', '24', '--target-sdk-version', '34', '-J', os.path.join(gen, 'scratch'),
             '--output-text-symbols', gen, '-F', os.path.join(gen, 'resources.ap_')]
    subprocess.run(args, check=True)
    # aapt packs no folder entries, and without them Robolectric's AssetManager.list names no folder (only "sub/file").
    with zipfile.ZipFile(os.path.join(gen, 'resources.ap_'), 'a') as apk:
        for folder, _, _ in os.walk(assets):
            if folder != assets:
                apk.mkdir('assets/' + os.path.relpath(folder, assets).replace(os.sep, '/'))
    library_r(libs, os.path.join(gen, 'R.txt'), os.path.join(target, 'staged', 'r'))
    write_file(os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
               'android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n'
               'android_resource_apk=%s\nandroid_custom_package=com.telnelio.digitalplannerapp\n'
               % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(app_res),
                  assets, os.path.join(gen, 'resources.ap_')))


if __name__ == '__main__':
    {'unpack': unpack, 'prepare': prepare}[sys.argv[1]](os.path.abspath(sys.argv[2]))
