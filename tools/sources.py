#!/usr/bin/env python3
"""Copies src/main/java into the build, less what tools/excluded.txt keeps out.

Run by the build in generate-sources: sources.py BASEDIR TARGET.
.java files go to TARGET/java-src (javac, and kotlinc's Java source root), .kt files to
TARGET/kotlin-src (kotlinc). excluded.txt: one entry a line, relative to src/main/java;
'folder/' keeps out the whole folder, anything else is a file path or a glob; '#' starts a comment.
"""
import fnmatch, os, shutil, sys


def read_excluded(path):
    folders, files, globs = [], set(), []
    for line in open(path, encoding='utf-8'):
        entry = line.split('#', 1)[0].strip()
        if not entry:
            continue
        if entry.endswith('/'):
            folders.append(entry)
        elif any(c in entry for c in '*?['):
            globs.append(entry)
        else:
            files.add(entry)
    return tuple(folders), files, globs


def main(base, target):
    src = os.path.join(base, 'src', 'main', 'java')
    folders, files, globs = read_excluded(os.path.join(base, 'tools', 'excluded.txt'))
    outs = {'.java': os.path.join(target, 'java-src'), '.kt': os.path.join(target, 'kotlin-src')}
    for out in outs.values():
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
    for root, _, names in os.walk(src):
        for name in names:
            ext = os.path.splitext(name)[1]
            if ext not in outs:
                continue
            rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, '/')
            if rel in files or rel.startswith(folders) or any(fnmatch.fnmatchcase(rel, g) for g in globs):
                continue
            dest = os.path.join(outs[ext], rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(root, name), dest)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
