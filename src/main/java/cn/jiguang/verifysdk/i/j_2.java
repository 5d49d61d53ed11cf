/*
 * Posts a body to a URL and turns the reply into a (code, text) pair. The constructor sets up b_3
 * once from the URL. Each post call makes a fresh 16-character key and puts appKey and that key,
 * passed through a helper with the class-wide RSA public key, into a Basic Authorization header.
 * It then sends the body, prefixed with the current time in base 32, after a helper transforms it
 * with appKey and the same key. The reply's JSON code and content replace the raw status and body,
 * and content goes back through a helper with the same key when encrypted is true.
 */
package cn.jiguang.verifysdk.i;

import android.util.Base64;
import android.util.Pair;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONObject;

public class j_2 {
  /**
   * Shared by every post call, which passes it new Authorization and Content-Length values and
   * timeouts each time.
   */
  private h b_3;
  
  public j_2(String url) {
    this.b_3 = new h(url);
    this.b_3.a(15000);
    this.b_3.a("Android-Verify-Code-V1");
    this.b_3.a("Accept", "application/json");
  }
  
  /**
   * SecureRandom draws each character from the 36 lowercase letters and digits, so a length of
   * zero or below gives an empty string.
   */
  public static String a(int length) {
    SecureRandom secureRandom = new SecureRandom();
    StringBuilder stringBuilder = new StringBuilder();
    for (int index = 0; index < length; index++)
      stringBuilder.append("abcdefghijklmnopqrstuvwxyz0123456789"
          .charAt(secureRandom.nextInt(36))); 
    return stringBuilder.toString();
  }
  
  private static RSAPublicKey a = null;
  static {
    // Any Throwable here is swallowed and leaves the key null.
    try {
      a = m.a("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/e+IPocL+At/SjZUIYuvRdERu32+ndVnGnLdsah/7rdX3ylxj0/+174BaihwVVO7Q3RpDGQN9RK+4L0nKb7G5LZWZv5VjkzhM82DQm3zJH8wEWdzBq3CsF5VvNCzMecNBkBSDrVHxurUZtuP5AJeGzPcDNHZl6m5KOLf93buxLwIDAQAB");
    } catch (Throwable e) {
    }
  }
  /**
   * Any Exception in the steps below gives (-1, its text) instead of being thrown.
   */
  public Pair<Integer,String> a(String body,
      String appKey,boolean encrypted, cn.jiguang.verifysdk.b.g.a_2 listener) {
    try {
      cn.jiguang.verifysdk.test.a_2.f(5002,"获取配置body" ,body);
      l.b("HttpSecure","httpPost body:"+body);
      // 随机生成对称密钥
      String randomPwd = a(16);
      // 公钥加密对称密钥
      String encryptedPwd = m.a(randomPwd, j_2.a);
      // 对称密钥加密发送数据
      String encryptedBody = b.a(Long.toString(System.currentTimeMillis(), 32) + body, appKey, randomPwd);
      // 拼接出http认证字符串 appKey:加密后的对称密钥
      String authentication = appKey + ":" + encryptedPwd;
      final i response;
      this.b_3.a("Authorization", "Basic " + Base64.encodeToString(authentication.getBytes(), 2));
      // Counts the bytes of the sent body in the default charset, not its characters.
      this.b_3.a("Content-Length", String.valueOf(encryptedBody.getBytes().length));
      // Replaces the 15000 passed to the same method in the constructor.
      this.b_3.a(30000);
      this.b_3.b(30000);
      response = k.a(this.b_3, encryptedBody, new k.a_2() {
            @Override
            public void a() {
              if (listener != null)
                listener.a(); 
            }
            
            @Override
            public void b() {
              if (listener != null)
                listener.b(); 
            }
          });
      int resultCode = response.b();
      String content = response.a();
      l.b("HttpSecure","httpPost response code:"+resultCode+" ,content:"+content);
      // A reply that is not JSON, or has no int code, comes back as the raw status and body and is
      // never passed to the decrypt step.
      try {
        JSONObject json = new JSONObject(content);
        resultCode = json.getInt("code");
        content = json.optString("content");
      }catch (Throwable e){
        return new Pair<Integer,String>(resultCode,content);
      }
      String decrypted = null;
      // A null result from the helper falls back to the content as received.
      if(encrypted){
        decrypted = b.b(content, appKey, randomPwd);
      }
      return (decrypted != null) ? new Pair<Integer,String>(resultCode, decrypted) : new Pair<Integer,String>(resultCode, content);
    }catch(Exception e){
        return new Pair<Integer,String>(-1, e.toString());
      }
    }
}
