#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). Does what the Android Gradle plugin would:
#  1. copies src/main/java and stubs/libs into <build>/src-main, leaving out build/pending.txt;
#  2. puts each AAR's classes.jar (and libs/*.jar) into <build>/classes, so they are on the class path;
#  3. links the app's and the AARs' resources with aapt2 into <build>/resources.apk, ids pinned to R.java,
#     and compiles R for every library package and for cn.selsalia.baselibrary;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=${1:?build dir}; GV_ID=${2:-}; GV_SECRET=${3:-}
PENDING=${PENDING:-$ROOT/build/pending.txt}
APP_PKG=cn.selsalia.jsycargoownerclient
cd "$ROOT"

# 1. sources
SRC=$B/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r src/main/java/. "$SRC/"
[ -d stubs/libs ] && cp -r stubs/libs/. "$SRC/"
if [ -f "$PENDING" ]; then
  while IFS= read -r p || [ -n "$p" ]; do
    case "$p" in ''|'#'*) continue;; esac
    rel=${p#src/main/java/}; rel=${rel#stubs/libs/}
    rm -f "$SRC/$rel"
  done < "$PENDING"
fi
mkdir -p "$SRC/cn/selsalia/jsycargoownerclient"
cat > "$SRC/cn/selsalia/jsycargoownerclient/BuildConfig.java" <<JAVA
package $APP_PKG;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$APP_PKG";
    public static final String JSY_GV_APP_ID = "$GV_ID";
    public static final String JSY_GV_APP_SECRET = "$GV_SECRET";
}
JAVA

# 2. library classes
mkdir -p "$B/aar" "$B/classes"
for f in "$B"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$B/aar/$name
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' >/dev/null 2>&1 || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' >/dev/null 2>&1 || true
  done
  touch "$d/.done"
done

# 3. resources
FLAT=$B/res-flat; GEN=$B/gen-r
mkdir -p "$FLAT"
OVERLAYS=(); PKGS=(cn.selsalia.baselibrary)
for d in "$B"/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] || continue
  if [ ! -f "$FLAT/$name.zip" ]; then
    res=$d/res
    if grep -rlq '<macro' "$res" 2>/dev/null; then
      python3 build/expand_macros.py "$res" "$B/aar-res/$name"; res=$B/aar-res/$name
    fi
    aapt2 compile --dir "$res" -o "$FLAT/$name.zip"
  fi
  OVERLAYS+=(-R "$FLAT/$name.zip")
done
if [ -f stubs/res/packages ]; then while read -r p; do [ -n "$p" ] && PKGS+=("$p"); done < stubs/res/packages; fi
if [ -d stubs/res ]; then
  rm -f "$FLAT/zz-stubs.zip"; mkdir -p "$B/stubs-res"; rm -rf "$B/stubs-res"/*
  find stubs/res -mindepth 1 -maxdepth 1 -type d -exec cp -r {} "$B/stubs-res/" \;
  aapt2 compile --dir "$B/stubs-res" -o "$FLAT/zz-stubs.zip"; OVERLAYS+=(-R "$FLAT/zz-stubs.zip")
fi
rm -f "$FLAT/zz-app.zip"
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o "$FLAT/zz-app.zip"; OVERLAYS+=(-R "$FLAT/zz-app.zip"); fi
python3 build/stable_ids.py src/main/java/cn/selsalia/jsycargoownerclient/R.java $APP_PKG > "$B/stable-ids.txt"
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
aapt2 link -I "$B/link/android-all-14.jar" --manifest src/main/AndroidManifest.xml \
  -o "$B/resources.apk" --auto-add-overlay "${OVERLAYS[@]}" --stable-ids "$B/stable-ids.txt" \
  --java "$GEN" --extra-packages "$EXTRA" --no-version-vectors
rm -rf "$GEN/cn/selsalia/jsycargoownerclient"   # the app's R is the committed R.java
find "$GEN" -name R.java > "$B/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$B/classes" @"$B/r-sources.txt"

# 4. Robolectric's test config
mkdir -p "$B/test-classes/com/android/tools" "$B/assets"
ASSETS=$B/assets; [ -d src/main/assets ] && ASSETS=$ROOT/src/main/assets
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
