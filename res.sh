#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), builds R.java and the resource table with aapt, and makes the certificate that
# the stand-in server's https names use.
set -euo pipefail
t=target; aar=$t/aar
for f in "$aar"/*.aar; do d=${f%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$f")"); done
mkdir -p $t/classes $t/generated-sources/r
for j in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && jar xf "../../$j"); done
find $t/classes/META-INF -type f ! -name "*.kotlin_module" -delete  # Kotlin finds the libraries' top-level functions through their .kotlin_module
# aapt reads <item type="id"> where newer AARs write <id>
sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' "$aar"/*/res/values*/*.xml 2>/dev/null || true
# pre-AndroidX support AARs (wanted by ARouter's classes) give classes only: androidx holds their resources
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }
pkgs=$(for m in "$aar"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u |
  while read -r p; do [[ $p == android.support* ]] || [ -f "src/main/java/${p//.//}/R.java" ] || echo "$p"; done | paste -sd:)  # keep the R classes the sources already hold
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in "$aar"/*/res; do [ -d "$d" ] && [[ $(pkg "${d%/res}") != android.support* ]] && echo "-S $d"; done) \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs:com.dralero.common_base" \
  -J $t/generated-sources/r -F $t/resources.ap_
# view binding classes for the layouts whose binding the sources don't hold
python3 viewbinding.py $t/generated-sources/r

# certificate of the stand-in backend server (tests trust target/tls/trust.p12)
bash stubs/tls.sh
