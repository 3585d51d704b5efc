#!/usr/bin/env python3
"""View binding for the build (what AGP's viewBinding does): writes a <Layout>Binding class for
each layout in src/main/res/layout whose binding the sources don't already hold."""
import os, re, sys
import xml.etree.ElementTree as ET

PKG = 'com.example.businessvideotwo'
ANDROID = '{http://schemas.android.com/apk/res/android}'
res, src, out = 'src/main/res/layout', 'src/main/java/' + PKG.replace('.', '/') + '/databinding', sys.argv[1]
PLATFORM = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'SurfaceView': 'android.view.SurfaceView',
            'TextureView': 'android.view.TextureView', 'WebView': 'android.webkit.WebView'}

def camel(name, upper=False):
    parts = [p for p in re.split(r'_', name) if p]
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].upper() + s[1:] if upper else s

def cls(tag):
    return tag if '.' in tag else PLATFORM.get(tag, 'android.widget.' + tag)

os.makedirs(out + '/' + PKG.replace('.', '/') + '/databinding', exist_ok=True)
for f in sorted(os.listdir(res)):
    name = camel(f[:-4], True) + 'Binding'
    if os.path.exists(f'{src}/{name}.java'):
        continue
    root = ET.parse(f'{res}/{f}').getroot()
    views = [(e.get(ANDROID + 'id')[5:], cls(e.tag), e is root) for e in root.iter() if (e.get(ANDROID + 'id') or '').startswith('@+id/')]
    rtype = cls(root.tag)
    fields = ''.join(f'  public final {t} {camel(i)};\n' for i, t, _ in views)
    finds = ''.join(f'    {t} {camel(i)} = ({t}) ' + ('rootView' if r else f'rootView.findViewById(R.id.{i})') + ';\n'
                    + (f'    if ({camel(i)} == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.{i}));\n' if not r else '')
                    for i, t, r in views)
    sets = ''.join(f'    this.{camel(i)} = {camel(i)};\n' for i, _, _ in views)
    params = ''.join(f', {t} {camel(i)}' for i, t, _ in views)
    args = ''.join(f', {camel(i)}' for i, _, _ in views)
    java = f'''package {PKG}.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import {PKG}.R;

public final class {name} implements androidx.viewbinding.ViewBinding {{
  private final {rtype} rootView;
{fields}
  private {name}({rtype} rootView{params}) {{
    this.rootView = rootView;
{sets}  }}

  @Override
  public {rtype} getRoot() {{
    return rootView;
  }}

  public static {name} inflate(LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{
    View root = inflater.inflate(R.layout.{f[:-4]}, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }}

  public static {name} bind(View rootView) {{
{finds}    return new {name}(({rtype}) rootView{args});
  }}
}}
'''
    open(f'{out}/{PKG.replace(".", "/")}/databinding/{name}.java', 'w', encoding='utf-8').write(java)
