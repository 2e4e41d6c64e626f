#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Unpacks every AAR that target/aar-compile.txt and target/aar-test.txt list
   (written by maven-dependency-plugin build-classpath): classes.jar and
   libs/*.jar go into target/classes (compile scope) or target/test-classes.
2. Runs Debian's aapt once over src/main/res and the AARs' res folders: it
   writes R.java for the app and for every AAR package with resources, and
   target/resources.ap_, the resources apk that Robolectric loads.
   Only R.java files that changed are copied, so javac does not recompile all.
"""
import filecmp, os, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p] if text else []


def unpack_jar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            if info.is_dir() or not info.filename.endswith('.class'):
                continue
            out = os.path.join(dest, info.filename)
            if os.path.exists(out):
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def explode(aar, classes_dir):
    # group folder + file name: android.arch.core and android.arch.lifecycle both have runtime-1.1.1.aar
    name = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar)))) + '-' + os.path.basename(aar)[:-4]
    dest = os.path.join(TARGET, 'aars', name)
    stamp = os.path.join(dest, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(stamp, 'w').close()
    cstamp = os.path.join(classes_dir, '.aar-' + name)
    if not os.path.exists(cstamp):
        os.makedirs(classes_dir, exist_ok=True)
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                unpack_jar(j, classes_dir)
        open(cstamp, 'w').close()
    return dest


def manifest_package(dest):
    import xml.etree.ElementTree as ET
    return ET.parse(os.path.join(dest, 'AndroidManifest.xml')).getroot().get('package')


def main():
    compile_aars = read_list('aar-compile.txt')
    test_aars = [a for a in read_list('aar-test.txt') if a not in compile_aars]
    res_dirs, packages = [], []
    for aar in compile_aars:
        dest = explode(aar, os.path.join(TARGET, 'classes'))
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
        rtxt = os.path.join(dest, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = manifest_package(dest)
            if pkg not in packages:
                packages.append(pkg)
    for aar in test_aars:
        explode(aar, os.path.join(TARGET, 'test-classes'))

    staging = os.path.join(TARGET, 'r-staging')
    shutil.rmtree(staging, ignore_errors=True)
    os.makedirs(staging)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK,
           '-S', os.path.join(BASE, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-J', staging, '-F', os.path.join(TARGET, 'resources.ap_')]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    rc = subprocess.call(cmd)
    if rc != 0:
        sys.exit(rc)
    out = os.path.join(TARGET, 'generated-sources', 'r')
    for root, _, files in os.walk(staging):
        for f in files:
            src = os.path.join(root, f)
            dst = os.path.join(out, os.path.relpath(src, staging))
            if not os.path.exists(dst) or not filecmp.cmp(src, dst, shallow=False):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


if __name__ == '__main__':
    main()
