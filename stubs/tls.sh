#!/usr/bin/env bash
# Makes the self-signed certificate of the stand-in backend server (stubs/server) for the host names
# of stubs/hosts.sh: key and certificate in target/tls/server.p12, the certificate alone in the trust
# store target/tls/trust.p12 that the tests use (both PKCS12, password changeit). Kept once made.
set -euo pipefail
cd "$(dirname "$0")/.."
d=target/tls
[ -f $d/server.p12 ] && [ -f $d/trust.p12 ] && exit 0
mkdir -p $d
rm -f $d/server.p12 $d/trust.p12 $d/server.cer
q() { local out; out=$("$@" 2>&1) || { echo "$out" >&2; return 1; }; }  # quiet unless it fails
san=$(grep -oE '[a-z0-9.-]+\.example' stubs/hosts.sh | sort -u | sed 's/^/dns:/' | paste -sd,),dns:localhost,ip:127.0.0.1
q keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=videoapp.example, O=stand-in" \
  -ext "SAN=$san" -keystore $d/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
q keytool -exportcert -rfc -alias standin -keystore $d/server.p12 -storepass changeit -file $d/server.cer
q keytool -importcert -noprompt -alias standin -file $d/server.cer -keystore $d/trust.p12 -storetype PKCS12 \
  -storepass changeit
