/*
 * Finds every class reachable from a main class by a stack-driven walk over a search path: the
 * user classpath followed by the system classpath. The constructor splits that path into directory
 * and archive entries, pushes the main class and drains the stack. Each popped name is looked up
 * in the first entry holding it, read through ScannedClass, registered with ClassRegistry and
 * appended to the result, and its unvisited dependencies are pushed. Classes excluded by
 * ClassFilter never enter the stack, and a class found in no entry stops the scan with a
 * CompileException.
 */
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The class scanner looks through the classpath to ensure
 * that all classes are located as needed
 */
public final class ClassPathScanner{
	

	private Vector searchPaths;
	
	
	/**
	 * Names ever pushed, so a class reached along several paths is scanned only once; excluded
	 * names are never recorded here.
	 */
	private Hashtable visited = new Hashtable();
	private Vector classes = new Vector();
	private Stack pending = new Stack();
	
	private ClassInfo mainClass;
	/**
	 * The last archive opened by jarContains and its path; consecutive lookups in the same archive
	 * reuse the open ZipFile instead of reopening it.
	 */
	private ZipFile currentJar;
	private String currentJarPath = ""; //for caching 

	private DeviceConfig filter;
	

	public ClassPathScanner(String mainClass, String classpath, DeviceConfig dc){
		
		System.out.println("Scanning :" + mainClass);
		this.filter = dc;
		
		//Build the search path from the given classpath followed by the system classpath
		String systemCp = System.getProperty("java.class.path");
		String e = System.getProperty("path.separator");

		// Both parts get a trailing separator so their concatenation cannot fuse the last user
		// entry with the first system entry.
		if (!systemCp.endsWith(e)){
			systemCp += e;
		}

		if (!classpath.endsWith(e)){
			classpath += e;
		}

		String cp = classpath + systemCp;
		
		System.out.println("Scanning Classpath:");
		System.out.println(cp);
		splitSearchPaths(cp);
		
		// The main class may be given dotted or with a .class suffix, e.g. "app.Main.class"
		// becomes "app/Main".
		enqueue(toInternalName(mainClass));
	
		drainPending();
	}
	
	public final Vector getClasses(){
		return classes;
	}
	
	private void enqueue(String newClass){
		if(newClass.equals("javaBot/Robot")){
			System.out.println("Hey");
		}
		
		//Library Classes are not scanned
		if (!ClassFilter.isExcludedClass(newClass)){
			pending.push(newClass);
			visited.put(newClass, newClass);
		}
	}
	
	private void drainPending(){
		while (!pending.empty()){ //Empty Most of the Dependancies
			
			String classname = (String)pending.pop();
			
			if (classname.startsWith("java/")){

			}
			
			//File Browsing
			ScannedClass sc = null;
			
			for (Enumeration e = searchPaths.elements(); e.hasMoreElements();){
				String startPath = (String)e.nextElement();
				
				// splitSearchPaths ends every non-archive entry with '/', so a trailing slash
				// marks a directory and anything else is opened as an archive.
				boolean isDir = (startPath.charAt(startPath.length() - 1) == '/');
				
				if (isDir){
					if (classFileExists(startPath, classname)){
						sc = new ScannedClass(startPath, classname, false, true, filter);
						break;
					}
				}else{
					if (this.jarContains(startPath, classname)){
						sc = new ScannedClass(startPath, classname, true, true, filter);
						break;
					}
				}
				
			}
			
			if (sc == null){
				//Exception is Thrown and Scanning Operation is Halted
				throw new CompileException(classname, CompileException.CLASS_SCAN_ERROR);
			}
		    
			ClassInfo ci = sc.classFile;
			
			ClassRegistry.register(ci);
			
			// This class is also remembered in mainClass; both branches append to the result in
			// scan order.
			if (classname.equals("com/muvium/MuviumRunnable")){
				this.mainClass = ci;
				this.classes.addElement(mainClass);
			}else{
				classes.addElement(ci);	
			}
			
			Vector v = sc.dependencies;
			
			if (v == null){
				System.out.print("?? No Classes to add ");
			}else{
				for(Enumeration e = v.elements(); e.hasMoreElements();){
					String className = (String)e.nextElement();
					String fieldName = toInternalName(className);
					
					if (fieldName.contains("gx_VWARE")){
						System.out.println("??");
					}
					
					
					// Array descriptors beginning with '[' name no class file and are skipped, as
					// are names already visited.
					if (visited.containsKey(fieldName) || fieldName.startsWith("[")){
						continue;	
					}else{
						this.enqueue(fieldName);
					}
					
	
				}
			}
			
		}
		
	}
	
	private static String toInternalName(String externalName){
		String internalName;
		
		if (externalName.endsWith(".class")){
			internalName = externalName.substring(0, externalName.length() - 6);
		}else{
			internalName = externalName;
		}
		return internalName.replace('.', '/');
	}
	
	private void splitSearchPaths(String path){
		int ptr = 0, start = 0;
		
		String separator = System.getProperty("path.separator");
		char ec = separator.charAt(0);

		searchPaths = new Vector();
		
		if (!path.endsWith(separator)){
			path += separator;
		}
		
		
		// Cuts a piece at each separator; the separator appended above ensures the last entry is
		// cut too, and an empty piece between doubled separators becomes "/".
		while(ptr < path.length()){
			if (path.charAt(ptr) == ec){
				//Detected Separator, Possiblity for Remaining Characters
				String piece;
				piece = path.substring(start, ptr);
				
				// E.g. "C:\lib\a.jar" stays an archive and becomes "C:/lib/a.jar", while
				// "C:\classes" gets a backslash and becomes the directory "C:/classes/".
				if (piece.endsWith(".jar") || piece.endsWith("\\") || piece.endsWith("/") || piece.endsWith(".zip")){
					//do nothing
				}else{
					piece = piece + "\\";
				}
				
				
				piece = piece.replace('\\', '/');
				
				if (piece.endsWith("uvm.jar")){
				}
				
				searchPaths.addElement(piece);
				
				start = ptr + 1; //Start at the character after
				
			}
			
			ptr++;
		}
		
		return;
	}
	
	private boolean jarContains(String jar, String rPath){

		if (currentJarPath.equals(jar)){
			//can reuse
		}else{
			// A path that cannot be opened as a zip counts as not containing the class, and the
			// cache keeps the previous archive.
			try{
				currentJar = new ZipFile(jar);
			}catch (Exception e){
				return false;
			}
			currentJarPath = jar;

		}
		// Entries are looked up by internal name, e.g. "a/b/C" as "a/b/C.class".
		String path = rPath + ".class";
		
		try{
			ZipEntry e = currentJar.getEntry(path);
			
			if (e != null){
				return true;
			}else{
				return false;
			}
		}catch (Exception ex){
			return false;
		}
		
	}
	
	private static boolean classFileExists(String cp, String clazz){
		
	    try {
	        // Existence is tested by opening the file; any failure yields false.
	        FileInputStream istream = new FileInputStream(cp + clazz + ".class");
	        istream.close();
	        return true;
	    } catch (Exception e) {}

	    return false; 
	}
}
