import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.internal.classpath.Instrumented;

public final class PublicationsBlock extends Closure implements GeneratedClosure, org.gradle.internal.scripts.ScriptOrigin {
    
    private static final java.lang.String __originalClassName = "_BuildScript_\u0024_run_closure8";
    private static final java.lang.String __signature = "90fa6474b5df67306b3501a30f7f2d6b";
    private static org.codehaus.groovy.reflection.ClassInfo \u0024staticClassInfo;
    public static transient boolean __$stMC;
    
    public java.lang.String getOriginalClassName() {
        return __originalClassName;
    }
    
    public java.lang.String getContentHash() {
        return __signature;
    }
    
    public PublicationsBlock(java.lang.Object outerInstance, java.lang.Object thisObject) {
        super(outerInstance, thisObject);
    }
    
    public java.lang.Object doCall(java.lang.Object it) throws Throwable {
        org.codehaus.groovy.runtime.callsite.CallSite[] sites = \u0024getCallSiteArray();
        return sites[0].callCurrent(this, new PublishedArtifactsBlock(this, this.getThisObject()));
    }
    
    @groovy.transform.Generated
    public java.lang.Object doCall() throws Throwable {
        \u0024getCallSiteArray();
        return doCall(null);
    }
    
    protected groovy.lang.MetaClass \u0024getStaticMetaClass() {
        if (this.getClass() != PublicationsBlock.class) {
            return org.codehaus.groovy.runtime.ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            org.codehaus.groovy.reflection.ClassInfo info = \u0024staticClassInfo;
        
        if (info == null) {
                \u0024staticClassInfo = info = org.codehaus.groovy.reflection.ClassInfo.getClassInfo(this.getClass());
            }
        
        return info.getMetaClass();
        }
    }
    private static void \u0024createCallSiteArray_1(java.lang.String[] names) {
        names[0] = "publications";
    }
    
    private static org.codehaus.groovy.runtime.callsite.CallSiteArray \u0024createCallSiteArray() {
        java.lang.String[] names = new java.lang.String[1];
        \u0024createCallSiteArray_1(names);
        return new org.codehaus.groovy.runtime.callsite.CallSiteArray(PublicationsBlock.class, names);
    }
    
    
    private static java.lang.ref.SoftReference \u0024callSiteArray;
    
    private static org.codehaus.groovy.runtime.callsite.CallSite[] \u0024getCallSiteArray() {
        org.codehaus.groovy.runtime.callsite.CallSiteArray callSiteArray;
        if ((\u0024callSiteArray == null) || ((callSiteArray = ((org.codehaus.groovy.runtime.callsite.CallSiteArray)\u0024callSiteArray.get())) == null)) {
            callSiteArray = \u0024instrumentedCallSiteArray();
            \u0024callSiteArray = new java.lang.ref.SoftReference(callSiteArray);
        }
        return callSiteArray.array;
    }
    
    private static org.codehaus.groovy.runtime.callsite.CallSiteArray \u0024instrumentedCallSiteArray() {
        org.codehaus.groovy.runtime.callsite.CallSiteArray callSiteArray = \u0024createCallSiteArray();
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
    
    
}
