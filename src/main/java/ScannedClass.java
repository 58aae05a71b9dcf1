/*
 * Reads one class file from a directory or archive and lists the names it depends on. Dependencies
 * come from three sources. One is fixed implementation classes added for certain known classes,
 * subject to the device configuration. Another is every UTF-8 constant in the pool of non-platform
 * classes, and the last is the superclass and interfaces. A failure while reading becomes a
 * CompileException with SYSTEM_ERROR, while a failure while collecting leaves the dependency list
 * null.
 */
import java.util.Vector;

/**
 * Reads a class file and collects the names of the classes it depends on
 */
public final class ScannedClass {

	private String className;
	Vector dependencies;
	ClassInfo classFile;
	
	
	public ScannedClass(){}
	
	public ScannedClass(String classpath, String className, boolean isJar, boolean verbose, DeviceConfig dc){
		this.className = className;
		
		try{
			if (isJar){
				// Archive reads pass the archive and entry name separately; directory reads join
				// them into one path, and the scanner's directory entries already end in '/'.
				ClassFileReader cfr = new ClassFileReader(classpath, className + ".class");
				classFile = cfr.read();	
			}else{
				ClassFileReader cfr = new ClassFileReader(classpath + className + ".class");
				classFile = cfr.read();	
			}
			
			
			// The name declared inside the class file replaces the requested one, in internal
			// form; pool strings equal to it are not listed.
			this.className = this.classFile.getName().replace('.', '/');
			this.dependencies = collectDependencies(classFile, dc); 

			
		}catch (Exception e){
			throw new CompileException(className, CompileException.SYSTEM_ERROR); 
		}
		
		
	}
	
	private Vector collectDependencies(ClassInfo classFile, DeviceConfig dc){
		Vector v = new Vector();
		
		try{
			

			System.out.print("Scanning Class " + className);
			ConstantPool cp = classFile.getConstantPool();
			
			System.out.print(".");
			String cName = classFile.getName();
			
			//Skip classes excluded by the device configuration
			
			if (dc != null && dc.isClassExcluded(cName)){
				System.out.println("..Excluded");
				return v;
			}
			
			// With a null configuration every optional implementation is added; SerialPortImpl can
			// be listed twice, and the scanner's visited table drops the repeat.
			if (cName.equals("com.muvium.apt.SerialPort")){
				if (dc == null || dc.isClassIncluded("com.muvium.aptMuvium.SerialPortVirtualImpl")){
					v.addElement("com/muvium/aptMuvium/SerialPortVirtualImpl");
					v.addElement("com/muvium/aptMuvium/SerialPortVirtualPortImpl");
					v.addElement("com/muvium/aptMuvium/SerialPortImpl");
					v.addElement("com/muvium/io/PortIO");
				}
				
				if (dc == null || dc.isClassIncluded("com.muvium.aptMuvium.SerialPortUARTImpl")){
					v.addElement("com/muvium/aptMuvium/SerialPortUARTImpl");
					v.addElement("com/muvium/aptMuvium/SerialPortUARTPortImpl");
					v.addElement("com/muvium/aptMuvium/SerialPortImpl");
				}
			}
			
			if (cName.equals("com.muvium.apt.RealTimeClock")){
				v.addElement("com/muvium/aptMuvium/RTCImpl");
			}
			
			if (cName.equals("com.muvium.apt.FrequencyGenerator")){
				v.addElement("com/muvium/aptMuvium/FrequencyGeneratorImpl");
			}
			
			if (cName.equals("com.muvium.apt.PWM")){
				v.addElement("com/muvium/aptMuvium/PWMImpl");
			}
			
			if (cName.equals("com.muvium.apt.MultiServoController")){
				if (dc == null || dc.isClassIncluded("com.muvium.aptMuvium.MultiServoControllerDirectImpl")){
					v.addElement("com/muvium/aptMuvium/MultiServoControllerDirectImpl");
				}
				
				if (dc == null || dc.isClassIncluded("com.muvium.aptMuvium.MultiServoControllerPWMImpl")){
					v.addElement("com/muvium/aptMuvium/MultiServoControllerPWMImpl");	
				}
				
			}
			
			if (cName.equals("com.muvium.apt.MultiDCMotorController")){
				if (dc == null || dc.isClassIncluded("com.muvium.aptMuvium.DCMotorBasicPWMImpl")){
					v.addElement("com/muvium/aptMuvium/DCMotorBasicPWMImpl");	
				}
				
			}
			
			if (cName.equals("com.muvium.apt.PointingDevice")){
				v.addElement("com/muvium/aptMuvium/PS2MousePolledImpl");
				v.addElement("com/muvium/apt/PointerEvent");
			}
			
			if (cName.equals("com.muvium.apt.Keyboard")){
				v.addElement("com/muvium/aptMuvium/PS2KeyboardPolledImpl");
			}
			
			if (cName.equals("com.muvium.apt.Time")){
				v.addElement("com/muvium/aptMuvium/TimeImpl");
			}
			
			
			if (cName.equals("com.muvium.apt.PortMonitor")){
				v.addElement("com/muvium/aptMuvium/PortMonitorImpl");
				v.addElement("com/muvium/apt/PortEvent");
			}
			
			if (cName.equals("com.muvium.apt.PinMonitor")){
				v.addElement("com/muvium/aptMuvium/PinMonitorImpl");
				v.addElement("com/muvium/apt/PinEvent");
			}
			
			if (cName.equals("com.muvium.apt.PulseTrainGen")){
				v.addElement("com/muvium/aptMuvium/PulseTrainGenImpl");
			}
			
			if (cName.equals("com.muvium.net.Socket")){
				v.addElement("com/muvium/apt/SerialPortEvent");
			}
			
			// The default UART receive handler of every program writes into a ByteFIFO.
			if (cName.equals("com.muvium.MuviumRunnable")){
				v.addElement("com/muvium/util/ByteFIFO");
			}
				
			
			// Platform classes keep only the hand-added names, superclass and interfaces; their
			// pool is not read.
			if (ClassFilter.platformClasses.containsKey((cName.replace('.', '/')))){
				//Platform classes are not scanned for references
			}else{
				// Pool index 0 is not a real entry, so the loop starts at 1. Every UTF-8 constant,
				// not only class names, is offered unless it equals this class's name or
				// ClassFilter excludes it.
				for(int i = 1; i < cp.count; i++){
					if (cp.entryTags[i] instanceof Utf8Constant){
						String str = cp.readString(i, (byte) 7);
						
						if (!str.equals(className)){
							if (!ClassFilter.isExcludedClass(str)){
								v.addElement(str);
							}
						}
					}
				}
				
			}
				
			System.out.print(".");
			// The superclass skips the ClassFilter check applied to pool strings and interfaces;
			// the scanner's enqueue applies that filter later.
			v.addElement(classFile.getSuperName());
			System.out.print(".");
			
			String[] interfaces = classFile.getInterfaces();
		
			for(int i = 0; i < interfaces.length; i++){
				// ExecListener is never listed through the interface list.
				if (interfaces[i].equals("com.muvium.ExecListener") ){
					//Do not Add
				}else{
					if (!ClassFilter.isExcludedClass(interfaces[i])){
						v.addElement(interfaces[i]);
					}
				}
			}
			System.out.println("OK");
		}catch (Exception e){
			// Returning null instead of throwing lets construction finish; the scanner then prints
			// a notice and continues without this class's dependencies.
			System.out.println("Failed!");
			return null;
		}
		
		return v;
	}
}
