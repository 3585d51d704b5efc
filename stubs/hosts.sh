#!/usr/bin/env bash
# A setting, not app code: points the backend host names that the app has hard-coded at this
# machine, where the stand-in server (stubs/server) answers. Needs root.
set -euo pipefail
names="videoapp.example api.videoapp.example web.videoapp.example video-api.example api.example server.example
app-server.example service-host.example video-service.example api.video-app.example app-backend.example
api.lesson-app.example app.example"
for n in $names; do grep -qE "^127\.0\.0\.1[[:space:]]+$n\$" /etc/hosts || echo "127.0.0.1 $n" >> /etc/hosts; done
