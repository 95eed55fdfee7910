"""Copies a res folder, replacing each @macro/name by the macro's value and dropping the <macro>
elements, which Debian's aapt2 does not know (material >= 1.9 uses them)."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
macro = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
values = {}
for root, _, files in os.walk(dst):
    for f in files:
        p = os.path.join(root, f)
        if f.endswith(".xml"):
            text = open(p, encoding="utf-8").read()
            if "<macro" in text:
                values.update(macro.findall(text))
                open(p, "w", encoding="utf-8").write(macro.sub("", text))
for root, _, files in os.walk(dst):
    for f in files:
        p = os.path.join(root, f)
        if f.endswith(".xml"):
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"@macro/([\w.]+)", lambda m: values[m.group(1)].strip(), text)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
