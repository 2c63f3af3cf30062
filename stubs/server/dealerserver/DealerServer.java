/* Stand-in for the dealer's server, which can't be had: answers the app's POSTs (form or multipart,
 * param "function") from dealer.json, kept and changed in memory, and serves /images/. */
package dealerserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;
import org.json.*;
import static java.nio.charset.StandardCharsets.*;
import static java.nio.file.Files.readAllBytes;

public class DealerServer {
  /** "customercall:<tel>" / "customeremail:<email>" per such request. */
  public final List<String> events = Collections.synchronizedList(new ArrayList<>());
  final HttpServer http;
  final JSONObject dealer;
  final JSONArray customers; // each with its own "vehicles" and "linked" CustomerIDs
  final File imgDir;
  final Map<String, byte[]> uploads = new HashMap<>();

  public static DealerServer start(int port, File dataFile) throws IOException {
    try {
      return new DealerServer(port, dataFile, new JSONObject(new String(readAllBytes(dataFile.toPath()), UTF_8)));
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  DealerServer(int port, File f, JSONObject d) throws IOException {
    dealer = d.optJSONObject("dealer");
    customers = d.optJSONArray("customers");
    imgDir = new File(f.getAbsoluteFile().getParentFile(), "images");
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  public static void main(String[] a) throws IOException {
    DealerServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0, new File(a.length > 1 ? a[1] : "stubs/server/dealer.json"));
    System.out.println("DealerServer on http://127.0.0.1:" + s.port() + "/api");
  }

  synchronized void handle(HttpExchange x) throws IOException {
    byte[] out;
    String type = "application/json";
    int code = 200;
    try {
      if (x.getRequestMethod().equals("GET")) {
        String p = x.getRequestURI().getPath(), n = p.startsWith("/images/") ? p.substring(8) : "/";
        File f = new File(imgDir, n);
        out = uploads.containsKey(n) || n.contains("/") || !f.isFile() ? uploads.get(n) : readAllBytes(f.toPath());
        type = n.endsWith(".png") ? "image/png" : "image/jpeg";
        if (out == null) { out = new byte[0]; code = 404; type = "text/plain"; }
      } else {
        Map<String, String> p = new HashMap<>();
        byte[][] img = {null};
        parse(x, p, img);
        out = abs(call(p, img[0]), "http://" + x.getRequestHeaders().getFirst("Host")).toString().getBytes(UTF_8);
      }
    } catch (Exception e) {
      out = ("{\"success\":0,\"message\":" + JSONObject.quote("Server error: " + e) + "}").getBytes(UTF_8);
      code = 500;
    }
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, out.length > 0 ? out.length : -1);
    x.getResponseBody().write(out);
    x.close();
  }

  static void parse(HttpExchange x, Map<String, String> p, byte[][] img) throws IOException {
    String body = new String(x.getRequestBody().readAllBytes(), ISO_8859_1);
    String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
    int b = ct.indexOf("boundary=");
    if (b < 0) {
      for (String kv : body.split("&")) {
        int e = kv.indexOf('=');
        if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
      }
      return;
    }
    for (String part : body.split(Pattern.quote("--" + ct.substring(b + 9).split(";")[0].replace("\"", "")))) {
      int h = part.indexOf("\r\n\r\n");
      Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
      if (!n.find()) continue;
      String data = part.substring(h + 4).replaceFirst("\r\n$", "");
      if (!part.substring(0, h).contains("filename=")) p.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
      else if (n.group(1).equals("image") && !data.isEmpty()) img[0] = data.getBytes(ISO_8859_1);
    }
  }

  static JSONObject res(JSONObject r, int ok, String msg) throws JSONException {
    return r.put("success", ok).put("message", msg);
  }

  static JSONObject pick(JSONObject o, String keys) throws JSONException {
    return new JSONObject(o, keys.split(" "));
  }

  static JSONObject find(JSONArray a, String k, String v) {
    for (int i = 0; i < a.length(); i++)
      if (a.optJSONObject(i).optString(k).equalsIgnoreCase(v)) return a.optJSONObject(i);
    return null;
  }

  static boolean linked(JSONObject a, JSONObject b) { // either way round
    return a != b && (a.optString("linked") + b.optString("linked")).matches(".*\"(" + a.opt("CustomerID") + "|" + b.opt("CustomerID") + ")\".*");
  }

  static JSONObject own(JSONObject c) throws JSONException {
    return pick(c, "ContractID ContractNo Make Model VehYear VIN TradeID").put("ContractMileage", c.get("CurrentMileage"))
        .put("CustomerID", c.get("CustomerID")).put("IsRefresh", "1").put("CarImage", c.get("CarImage"));
  }

  JSONObject call(Map<String, String> p, byte[] img) throws JSONException {
    for (String k : "function userKey Mileage VehicleInfoID DealerID VIN new_customer_id tel email".split(" ")) p.putIfAbsent(k, "");
    String fn = p.get("function"), key = p.get("userKey"), m = p.get("Mileage"), vid = p.get("VehicleInfoID"), did = p.get("DealerID");
    JSONObject r = new JSONObject(), c = find(customers, "userKey", key);
    if (c == null && fn.matches("customerhome|update.*|addcarimage|reloginwithothercontract"))
      return res(r, 0, "Unknown user key " + key);
    switch (fn) {
      case "customerhome", "guestroadmapsenable" -> {
        if (fn.startsWith("g")) c = null;
        if (c == null && !did.equals(dealer.getString("DealerID"))) return res(r, 0, "Unknown dealer " + did);
        r = new JSONObject(dealer.toString());
        JSONArray mc = new JSONArray();
        r.put("multiplecontracts", mc);
        if (c == null) return res(r.put("serial", "").put("isVcsUser", "0"), 1, "Guest dashboard for dealer " + did);
        r.put("customer", pick(c, "CustomerID CustomerFName CustomerLName CurrentMileage CustomerImage CarImage VIN TradeID ContractID"))
            .put("serial", c.get("serial")).put("isVcsUser", c.get("isVcsUser")).put("dash_contract_id", c.get("ContractID"));
        mc.put(own(c));
        for (int i = 0; i < customers.length(); i++)
          if (linked(c, customers.getJSONObject(i))) mc.put(own(customers.getJSONObject(i)));
        JSONArray v = c.getJSONArray("vehicles");
        for (int i = 0; i < v.length(); i++)
          mc.put(new JSONObject(v.getJSONObject(i).toString()).put("CustomerID", c.get("CustomerID")).put("IsRefresh", "0"));
        return res(r, 1, "Dashboard for customer " + c.get("CustomerID"));
      }
      case "customercall", "customeremail" -> {
        String v = p.get(fn.endsWith("call") ? "tel" : "email");
        events.add(fn + ":" + v);
        return res(r, 1, (fn.endsWith("call") ? "Call to " : "Email to ") + v + " recorded");
      }
      case "updatemileage", "updatevehiclemileage", "addcarimage", "updatevehiclecarimage" -> {
        boolean veh = fn.startsWith("updatev"), mil = fn.endsWith("mileage");
        if (mil && !m.matches("\\d+")) return res(r, 0, "Mileage must be a number: " + m);
        JSONObject t = veh ? find(c.getJSONArray("vehicles"), "ContractID", vid) : c.getString("ContractID").equals(vid) ? c : null;
        if (t == null) return res(r, 0, "Unknown VehicleInfoID " + vid);
        if (mil) t.put(veh ? "ContractMileage" : "CurrentMileage", m);
        if (mil) return res(r, 1, "Mileage updated to " + m);
        if (img == null) return res(r, 0, "No image part sent");
        String n = "upload_" + (uploads.size() + 1) + ".jpg";
        uploads.put(n, img);
        t.put("CarImage", "/images/" + n);
        return res(r.put("CarImage", "/images/" + n), 1, "Car image of " + vid + " updated");
      }
      case "vcdbvin" -> {
        String vin = p.get("VIN");
        for (int i = 0; i < customers.length(); i++) {
          JSONObject o = customers.getJSONObject(i), f = o.optString("VIN").equalsIgnoreCase(vin) ? o : find(o.getJSONArray("vehicles"), "VIN", vin);
          if (f != null) return res(pick(f, "VIN VehYear Make Model TradeID ContractID").put("Mileage", m), 1, "Found VIN " + vin);
        }
        return res(r, 0, "Unknown VIN " + vin);
      }
      case "reloginwithothercontract" -> {
        String id = p.get("new_customer_id");
        JSONObject n = find(customers, "CustomerID", id);
        if (n == null || n != c && !linked(c, n)) return res(r, 0, "Customer " + id + " is not linked");
        return res(r.put("first_login", 1).put("userKey", n.get("userKey")).put("CustomerID", id).put("DealerID", dealer.get("DealerID")),
            1, "Switched to customer " + id);
      }
      default -> { return res(r, 0, "Unknown function: " + fn); }
    }
  }

  /** Deep copy with "/images/..." strings made absolute. */
  static Object abs(Object v, String base) throws JSONException {
    if (v instanceof JSONObject o) {
      JSONObject r = new JSONObject();
      for (Iterator<String> i = o.keys(); i.hasNext(); ) { String k = i.next(); r.put(k, abs(o.get(k), base)); }
      return r;
    }
    if (v instanceof JSONArray a) {
      JSONArray r = new JSONArray();
      for (int i = 0; i < a.length(); i++) r.put(abs(a.get(i), base));
      return r;
    }
    return v instanceof String s && s.startsWith("/images/") ? base + s : v;
  }
}
