#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources.

Unpacks each AAR that maven-dependency-plugin copied (its classes.jar and libs/*.jar into
target/classes, or target/test-classes for test-only AARs), compiles src/main/res with the AARs'
res/ through Debian's aapt into target/resources.ap_, generates R for the app, com.dralalix.library
and every AAR package, and writes the test_config.properties that Robolectric reads.
"""
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dralalix.twittadownloader'
EXTRA_PACKAGES = ['com.dralalix.library']


def unpack_classes(aar, unpacked, classes):
    """Extracts the AAR, then the classes of its jars into `classes`; returns the res folder."""
    with zipfile.ZipFile(aar) as z:
        z.extractall(unpacked)
    jars = [os.path.join(unpacked, 'classes.jar')]
    libs = os.path.join(unpacked, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.isfile(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('/') or name.upper().startswith('META-INF/MANIFEST') \
                        or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name, re.I):
                    continue
                z.extract(name, classes)


def manifest_package(unpacked):
    path = os.path.join(unpacked, 'AndroidManifest.xml')
    if not os.path.isfile(path):
        return None
    match = re.search(r'package\s*=\s*"([^"]+)"', open(path, encoding='utf-8').read())
    return match.group(1) if match else None


def main(base):
    target = os.path.join(base, 'target')
    main_aars = os.path.join(target, 'aar', 'main')
    test_aars = os.path.join(target, 'aar', 'test')
    res_dirs, packages = [], []
    for folder, classes, with_res in ((main_aars, 'classes', True), (test_aars, 'test-classes', False)):
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            if not aar.endswith('.aar') or (not with_res and os.path.isfile(os.path.join(main_aars, aar))):
                continue
            unpacked = os.path.join(target, 'aar', 'unpacked', aar[:-4])
            marker = os.path.join(target, classes, 'META-INF', 'unpacked-' + aar)
            if not os.path.isfile(marker):
                unpack_classes(os.path.join(folder, aar), unpacked, os.path.join(target, classes))
                os.makedirs(os.path.dirname(marker), exist_ok=True)
                open(marker, 'w').close()
            if with_res:
                res = os.path.join(unpacked, 'res')
                if os.path.isdir(res) and os.listdir(res):
                    res_dirs.append(res)
                package = manifest_package(unpacked)
                if package and package != APP_PACKAGE and package not in packages:
                    packages.append(package)

    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest, '-I', FRAMEWORK,
               '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['-A', os.path.join(base, 'src', 'main', 'assets'), '-J', gen, '-F', apk,
                '--extra-packages', ':'.join(EXTRA_PACKAGES + packages)]
    subprocess.run(command, check=True)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1]))
