#!/usr/bin/env bash
# The start: points the backend's host names at this machine (root), then runs the app from its launcher
# under Robolectric against the stand-in server (src/test/java/.../StartApp.java).
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/hosts.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -vE "^\[|WARN: Android SDK|Invalid ID 0x|^\s*$" || true
