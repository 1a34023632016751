#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath wrote the resolved AAR files to
# target/aar/main.txt (compile+runtime scope) and target/aar/test.txt (test-only, e.g. androidx.test:monitor).
#  1. unzips each AAR (classes.jar, libs/, res/, AndroidManifest.xml) into target/aar/<scope>/<file>/ and
#     puts the classes on the class path by unzipping classes.jar (+ libs/*.jar) into target/classes
#     (main AARs) or target/test-classes (test AARs) -- javac and surefire already use those dirs;
#  2. aapt2-compiles each library's res/ (cached) and the app's res/, links all of them in ONE aapt2 link
#     -> target/resources.ap_ (read by Robolectric via test_config.properties) + the app's R.java;
#     tools/gen-lib-r.py then writes each library package's R.java from its R.txt with the final ids.
# The app's R is also written for com.zennorel.admanager and com.fsn.cauly, which the code imports R from.
set -euo pipefail
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
W=$OUT/aapt2; GEN=$OUT/generated-sources/r; NEW=$OUT/aapt2/r

# 1. unpack AARs + classes (only when the resolved AAR set changed; a changed set also drops stale classes)
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  if ! cmp -s "$OUT/aar/$scope.txt" "$OUT/aar/$scope.done"; then
    [ -f "$OUT/aar/$scope.done" ] && rm -rf "$dest"
    rm -rf "$OUT/aar/$scope"; mkdir -p "$OUT/aar/$scope" "$dest"
    { tr ':' '\n' < "$OUT/aar/$scope.txt"; echo; } | while read -r f; do
      [ -n "$f" ] || continue
      d=$OUT/aar/$scope/$(basename "$f" .aar)
      unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$dest"; fi
      done
    done
    cp "$OUT/aar/$scope.txt" "$OUT/aar/$scope.done"
  fi
done

# 2. resources
mkdir -p "$W/lib" "$GEN"; rm -rf "$NEW"; mkdir -p "$NEW"
# overlay order = priority (later wins): reverse of Maven's resolution order, so a library overrides
# its dependencies and the app (last) overrides everything
overlays=(); libdirs=()
for f in $({ tr ':' '\n' < "$OUT/aar/main.txt"; echo; } | grep . | tac); do
  n=$(basename "$f" .aar); d=$OUT/aar/main/$n; libdirs+=("$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$W/lib/$n.zip" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$W/lib/$n.tmp" && mv "$W/lib/$n.tmp" "$W/lib/$n.zip"
    fi
    overlays+=(-R "$W/lib/$n.zip")
  fi
done
rm -f "$W/app.zip"
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/app.zip"

"$AAPT2" link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$W/app.zip" -A "$BASE/src/main/assets" \
  --java "$NEW" --extra-packages com.zennorel.admanager:com.fsn.cauly --output-text-symbols "$W/R.txt" \
  -o "$OUT/resources.ap_"
echo "android-res: linked $(( ${#overlays[@]} / 2 )) libraries + app into resources.ap_"
# library R classes: each package gets the symbols of its own R.txt with the final ids (as AGP does);
# far smaller than aapt2 --extra-packages (which copies the whole table into every package: 126 MB of R.java)
python3 "$BASE/tools/gen-lib-r.py" "$W/R.txt" "$NEW" "${libdirs[@]}"
# replace only changed R.java files, so an unchanged resource set does not force a full javac run
(cd "$NEW" && find . -name '*.java') | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done
