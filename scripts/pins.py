#!/usr/bin/env python3
"""Walks the POMs below pom.xml's dependencies and installs, as the BOM com.example:mohamy-pins:1 that pom.xml
imports, a pin at the highest version asked for of every androidx / Google artifact (and of its type aar where a POM
names it so): their POMs pin exact ranges such as [1.7.0], on which Maven fails. Missing POMs are fetched with Maven
in rounds. Run by scripts/prepare.py."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
AAR_TYPED = set()
PINNED = ("androidx.", "com.google.android", "com.google.mlkit", "com.google.firebase", "org.robolectric")

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]

def plain(v):
    v = (v or "").strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)
    if m:
        return m.group(1)
    return None if not v or "$" in v or "[" in v or "(" in v or "," in v else v

def deps(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    out = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
            continue
        dv = text(d, "version") or ""
        dv = dv.replace("${project.version}", v).replace("${version}", v)
        if text(d, "type") == "aar":
            AAR_TYPED.add((text(d, "groupId"), text(d, "artifactId")))
        out.append((text(d, "groupId"), text(d, "artifactId"), plain(dv)))
    return out

def fetch(missing):
    with tempfile.TemporaryDirectory() as tmp:
        items = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                        for g, a, v in missing)
        with open(os.path.join(tmp, "pom.xml"), "w") as f:
            f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
                    f'<artifactId>t</artifactId><version>1</version><dependencies>{items}</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(tmp, "pom.xml"), "dependency:resolve", "-DexcludeTransitive=true"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def main():
    root = ET.parse("pom.xml").getroot()
    props = {p.tag[len(NS):]: p.text for p in root.find(NS + "properties")}
    todo = set()
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        v = text(d, "version")
        if v:
            v = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), v)
            todo.add((text(d, "groupId"), text(d, "artifactId"), v))
    seen, best = set(), {}
    while todo:
        missing = [t for t in todo if not os.path.exists(pom_path(*t))]
        if missing:
            fetch(missing)
        nxt = set()
        for g, a, v in todo:
            seen.add((g, a, v))
            if g.startswith(PINNED) and (g, a) not in best or g.startswith(PINNED) and vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            if not os.path.exists(pom_path(g, a, v)):
                print(f"no pom: {g}:{a}:{v}", file=sys.stderr)
                continue
            for dg, da, dv in deps(g, a, v):
                if dv and (dg, da, dv) not in seen:
                    nxt.add((dg, da, dv))
        todo = nxt - seen
    rows = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n"
                   for (g, a), v in sorted(best.items()) for t in (("jar", "aar") if (g, a) in AAR_TYPED else ("jar",)))
    bom = os.path.join("target", "pins", "pom.xml")
    os.makedirs(os.path.dirname(bom), exist_ok=True)
    with open(bom, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>com.example</groupId>'
                '<artifactId>mohamy-pins</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencyManagement><dependencies>\n{rows}</dependencies></dependencyManagement></project>\n')
    subprocess.run(["mvn", "-q", "-B", "-f", bom, "install"], check=True)

if __name__ == "__main__":
    main()
