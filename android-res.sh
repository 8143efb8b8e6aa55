#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project directory, after
# maven-dependency-plugin has written the paths of all AAR dependencies to target/aars.txt.
#  1. unpacks each AAR into target/aar/<name>/ and puts its classes (classes.jar, libs/*.jar) into
#     target/classes, so that they are on the compile, test-compile and Surefire class paths
#     (Maven itself puts no AAR on a class path);
#  2. runs Debian's aapt on the app's res plus every AAR's res: generates R.java for the app and for
#     each library package (--extra-packages), and target/resources.ap_ (resources.arsc, binary
#     manifest, assets) that Robolectric's binary resource mode loads (see test_config.properties).
set -euo pipefail
AAR=target/aar
CLASSES=target/classes
GEN=target/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. unpack AARs, their classes -> target/classes (skipped when the AAR list is unchanged)
if ! cmp -s target/aars.txt "$AAR/aars.txt" || [ ! -d "$CLASSES/androidx" ]; then
  rm -rf "$AAR" "$CLASSES" && mkdir -p "$AAR" "$CLASSES"
  IFS=: read -ra aars < target/aars.txt || true   # one line, no trailing newline
  for aar in "${aars[@]}"; do
    group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")   # last part of the groupId
    dir="$AAR/$group.$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    # aapt 1 does not know the <id name="x"/> tag of aapt2-built libraries: write it as <item type="id">;
    # android:lStar (API 31) is not in the API 29 framework-res: declare a local attr "android_lStar"
    # instead, so that R.styleable.ColorStateListItem_android_lStar (read by androidx.core) still exists
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g
                 s#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$CLASSES"
    done
  done
  rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"
  cp target/aars.txt "$AAR/aars.txt"
fi

# 2. the question database (assets/database/ap_data_ver2.db) from its SQL, then resources
ASSETS=target/assets
rm -rf "$ASSETS" && mkdir -p "$ASSETS/database"
sqlite3 "$ASSETS/database/ap_data_ver2.db" < src/main/database/ap_data_ver2.sql
resdirs=(-S src/main/res)
packages=()
for dir in "$AAR"/*/; do
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  # a library whose R.txt is not empty has an R class that its code reads at run time
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${resdirs[@]}" \
  -A "$ASSETS" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F target/resources.ap_
