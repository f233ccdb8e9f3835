/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding. String wrappers turn a passphrase
 * into a 16-byte key, and ciphertext travels as Base64 text. A file helper reads text through
 * ArbFile, decrypts it when a passphrase is given, and splits it into lines. Every method catches
 * all exceptions itself, so despite the throws clauses callers see failure only as null (byte
 * methods, string encrypt) or an empty string (string decrypt, file read).
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ArbAES 
{
	
	private final String characterEncoding = "UTF-8";
	private final String cipherTransformation = "AES/CBC/PKCS5Padding";
	private final String aesEncryptionAlgorithm = "AES";
	public final String keyPass = "KEY_PASS_PLACEHOLDER";


	/**
	 * Returns null instead of throwing when the key is not 16, 24 or 32 bytes, the IV is not 16
	 * bytes, or the padding check fails, as it usually does with a wrong key.
	 */
	public byte[] decrypt(byte[] cipherText, byte[] key, byte [] initialVector) 
		throws 
			NoSuchAlgorithmException, 
			NoSuchPaddingException,
			InvalidKeyException, 
			InvalidAlgorithmParameterException, 		
			IllegalBlockSizeException, 
			BadPaddingException
	{
		byte[] decryptedText = null;
		try 
		{	    
		    Cipher cipher = Cipher.getInstance(cipherTransformation);    
		    SecretKeySpec secretKey = new SecretKeySpec(key, aesEncryptionAlgorithm);
		    IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
		    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		    decryptedText = cipher.doFinal(cipherText);
		}
		catch (Exception E) 
		{
			decryptedText = null;
		}
		return decryptedText;
	}

	/**
	 * Output length is the input rounded up to the next multiple of 16, with a whole extra block
	 * when the input already fits; for example, 5 bytes become 16 and 16 bytes become 32.
	 */
	public byte[] encrypt(byte[] plainText, byte[] key, byte [] initialVector) 
			throws 
				NoSuchAlgorithmException, 
				NoSuchPaddingException,
				InvalidKeyException, 
				InvalidAlgorithmParameterException, 		
				IllegalBlockSizeException, 
				BadPaddingException
	{
		byte[] encryptedText = null;
		try 
		{	    
		    Cipher cipher = Cipher.getInstance(cipherTransformation);    
		    SecretKeySpec secretKey = new SecretKeySpec(key, aesEncryptionAlgorithm);
		    IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
		    
		    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
		    encryptedText = cipher.doFinal(plainText);
		}
		catch (Exception E) 
		{
			encryptedText = null;
		}
		return encryptedText;
	}


	// Key is cut or zero-padded to 16 bytes
	private byte[] getKeyBytes(String key) throws UnsupportedEncodingException
	{
		byte[] keyBytes = null;
		try
		{
		    keyBytes = new byte[16];
		    byte[] parameterKeyBytes = key.getBytes(characterEncoding);
		    // Example: "abc" gives 3 bytes followed by 13 zeros, while a 20-byte UTF-8 passphrase
		    // keeps only its first 16 bytes; a null key throws inside and the method returns null.
		    System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
		}		
		catch (Exception E) 
		{
			keyBytes = null;
		}
		return keyBytes;
	}
	
	//Encrypt String to String
	public String encrypt(String plainDatain, String keyString) 
			throws 
				UnsupportedEncodingException,
				InvalidKeyException, 
				NoSuchAlgorithmException, 
				NoSuchPaddingException,
				InvalidAlgorithmParameterException, 		
				IllegalBlockSizeException, 
				BadPaddingException 
	{
		byte[] plainData, encryptedData, keyBytes;
		String encryptedDatain = null;
		
		try
		{
			plainData = plainDatain.getBytes(characterEncoding);
			keyBytes = getKeyBytes(keyString); 
			// The same derived bytes serve as both key and IV, so the matching decrypt must pass
			// them twice in the same way.
			encryptedData = encrypt(plainData, keyBytes, keyBytes);
			// Base64.DEFAULT wraps lines with newlines, and decode with the same flag accepts
			// them.
			encryptedDatain=Base64.encodeToString(encryptedData, Base64.DEFAULT);
		}
		catch (Exception E) 
		{
			encryptedDatain = null;
		}
		return encryptedDatain;
	}

	//Decrypt String to String
	public String decrypt(String encryptedDatain,String keyString) 
	        throws 
	        	KeyException, 
	        	GeneralSecurityException,
	        	InvalidAlgorithmParameterException, 
	        	IllegalBlockSizeException, 
	        	BadPaddingException, 
	        	IOException
    {
	   String decryptedDatain = "";
	   try 
	   {
		    // A null or non-Base64 input, or a null result from the byte decrypt, ends up in the
		    // catch and yields "".
		    byte[] cipheredBytes = Base64.decode(encryptedDatain,Base64.DEFAULT);
			byte[] keyBytes = getKeyBytes(keyString);
			byte[] decryptedBytes = decrypt(cipheredBytes, keyBytes, keyBytes); 
		
			decryptedDatain = new String(decryptedBytes,characterEncoding);
	   }
	   catch (Exception E) 
	   {
			decryptedDatain = "";
		}
	   return decryptedDatain;
    }
	
	//Decrypt from file
	public String decryptFile(Activity a,int fileID,String keyPass)
	{
		String fileData;
		try 
		{
			fileData = ArbFile.getFileText(a, fileID);
			// An empty passphrase returns the file text unchanged; this parameter shadows the
			// keyPass field.
			if(!keyPass.equals(""))
			{
				fileData = decrypt(fileData,keyPass);
			}
		}
		catch (Exception e)
		{
			fileData = "";
		}
		return fileData;
	}

	/**
	 * res must hold every non-blank line plus one slot for the closing "". If it is too small, the
	 * index error is swallowed and res stays partly filled with no end marker.
	 */
	public void decryptArray(Activity a,int fileID,String keyPass,String[] res)
	{
		// Starting at -1 makes the first increment write slot 0.
		int index=-1;
		String fdata;
		try
		{
			fdata = decryptFile(a,fileID,keyPass);
			// Example: "a\n\n b\n" stores "a", skips the blank line, stores "b" trimmed, and then
			// writes "" into res[2].
			while (fdata.indexOf("\n") >= 0) 
			{				
				int end = fdata.indexOf("\n");
				String temp = fdata.substring(0, end).trim();
				fdata = fdata.substring(end + 1, fdata.length());
				
				if (!temp.equals("")) 
				{
					index = index + 1;
					res[index] = temp;
				}
			}
			index = index + 1;
			res[index] = "";
		}
		catch (Exception e)
		{	
		}
	}
}
