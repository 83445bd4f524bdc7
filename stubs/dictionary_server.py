#!/usr/bin/env python3
# Stand-in for the dictionary download server, which can't be reached from here: serves the JSON
# files of this folder (main.json, the dictionary) over HTTP on 127.0.0.1.
# Start: python3 stubs/dictionary_server.py [port]   (default 8765)
import functools
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
handler = functools.partial(SimpleHTTPRequestHandler, directory=os.path.dirname(os.path.abspath(__file__)))
print(f"Serving http://127.0.0.1:{port}/main.json")
ThreadingHTTPServer(("127.0.0.1", port), handler).serve_forever()
