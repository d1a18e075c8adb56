#!/usr/bin/env python3
"""A developer tool, not run by the build: which Java files compile now, closed under what they use; rewrites tools/excluded.txt to match.

Run from the project's root:  python3 tools/fixpoint.py PART|PATH [...]   (PART from ../shared/parts.txt)
Candidates: every Java file the build includes now + every Java file of the named parts/paths.
Steps: mvn generate-sources (R, AAR classes), Kotlin compile alone (target/classes = AAR + Kotlin classes),
then javac rounds without a source path, dropping each file with an error until none is left.
Writes target/fixpoint-errors.txt (errors of the dropped files, first round) and target/fixpoint-symbols.txt
(missing symbols by count). A file of the current build that fails now is printed as BROKEN.
"""
import collections, os, re, shutil, subprocess, sys, importlib.util, fnmatch

root = os.getcwd()
src = os.path.join(root, 'src/main/java') + '/'
spec = importlib.util.spec_from_file_location('gaps', os.path.join(root, '../shared/gaps.py'))
g = importlib.util.module_from_spec(spec); spec.loader.exec_module(g)
rules = g.parts_table()
sys.path.insert(0, os.path.join(root, 'tools'))
import sources  # tools/sources.py

folders, files, globs = sources.read_excluded(os.path.join(root, 'tools/excluded.txt'))
def excluded(rel):
    return rel in files or rel.startswith(folders) or any(fnmatch.fnmatchcase(rel, x) for x in globs)

allrel = []
for d, _, names in os.walk(src):
    for n in names:
        allrel.append(os.path.relpath(os.path.join(d, n), src))
allrel.sort()
wanted = sys.argv[1:]
partnames = {l.split(':')[0] for l in open(os.path.join(root, '../shared/parts.txt')) if ':' in l and not l.startswith('#')}
def asked(rel):
    for w in wanted:
        if w in partnames:
            if g.part_of(rel, rules) == w: return True
        elif rel == w or rel.startswith(w.rstrip('/') + '/'):
            return True
    return False
current = {r for r in allrel if r.endswith('.java') and not excluded(r)}
cands = set(current) | {r for r in allrel if r.endswith('.java') and asked(r)}
kt_in = [r for r in allrel if r.endswith('.kt') and not excluded(r)]

def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-6000:], r.stderr[-3000:]); sys.exit('FAILED: ' + ' '.join(cmd))
shutil.rmtree(os.path.join(root, 'target/classes'), ignore_errors=True)
run(['mvn', '-q', '-o', 'generate-sources'])
if kt_in:
    run(['mvn', '-q', '-o', 'compile', '-Dmaven.main.skip=true'])
run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt'])
cp = ':'.join([os.path.join(root, 'target/classes')] + [p for p in open(os.path.join(root, 'target/classpath.txt')).read().strip().split(':')
                                                         if p.endswith('.jar')])
extra = []
for base in (os.path.join(root, 'stubs'), os.path.join(root, 'target/generated-sources/r')):
    for d, _, names in os.walk(base):
        extra += [os.path.join(d, n) for n in names if n.endswith('.java')]
out = os.path.join(root, 'target/fixpoint-classes')
files_now = sorted(cands)
first_err = None
it = 0
while True:
    it += 1
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    argf = os.path.join(root, 'target/fixpoint-files.txt')
    open(argf, 'w').write('\n'.join([src + f for f in files_now] + extra) + '\n')
    # the one annotation processor the build runs (lombok, a served library), else none
    proc = ['-processor', 'lombok.launch.AnnotationProcessorHider$AnnotationProcessor'] if '/lombok/' in cp else ['-proc:none']
    r = subprocess.run(['javac', '-J-Xmx2g', '-nowarn', *proc, '-implicit:none', '-sourcepath', '', '-d', out,
                        '-cp', cp, '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '@' + argf], capture_output=True, text=True)
    if first_err is None: first_err = r.stderr
    bad = {m.group(1) for m in re.finditer(r'^(/\S+\.java):\d+: error:', r.stderr, re.M)}
    badextra = bad & set(extra)
    if badextra:
        print(r.stderr[:8000]); sys.exit('errors in stubs/ or R: fix them first')
    badrel = {b[len(src):] for b in bad}
    print(f'round {it}: {len(files_now)} files, {len(badrel)} with errors', flush=True)
    if not badrel:
        break
    files_now = [f for f in files_now if f not in badrel]
good = set(files_now)
broken = sorted(current - good)
open(os.path.join(root, 'target/fixpoint-errors.txt'), 'w').write(first_err)
sym = collections.Counter(re.findall(r'symbol:\s+(\w+ [^\n]+)', first_err))
pk = collections.Counter(re.findall(r'package (\S+) does not exist', first_err))
open(os.path.join(root, 'target/fixpoint-symbols.txt'), 'w').write(
    ''.join(f'{n}\t{s}\n' for s, n in sym.most_common()) + ''.join(f'{n}\tpackage {s}\n' for s, n in pk.most_common()))
# rewrite excluded.txt: the highest folder with no built file, else the file
gooddirs = set()
for f in good | {r for r in allrel if r.endswith('.kt') and not excluded(r)}:
    d = os.path.dirname(f)
    while d:
        gooddirs.add(d); d = os.path.dirname(d)
keep = good | set(kt_in)
lines, done = [], set()
for f in allrel:
    if f in keep: continue
    parts = f.split('/')
    top = next(('/'.join(parts[:i]) for i in range(1, len(parts)) if '/'.join(parts[:i]) not in gooddirs), None)
    if top:
        if top not in done:
            done.add(top); lines.append(top + '/')
    else:
        lines.append(f)
p = os.path.join(root, 'tools/excluded.txt')
head = [l for l in open(p) if l.startswith('#')]
open(p, 'w').write(''.join(head) + '\n'.join(lines) + '\n')
mine = [f for f in good if asked(f)]
print(f'in the build now: {len(good)} Java files ({len(mine)} of the asked ones, of {sum(1 for r in allrel if r.endswith(".java") and asked(r))}); excluded.txt rewritten')
for b in broken:
    print('BROKEN (was in the build):', b)
