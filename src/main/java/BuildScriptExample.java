/*
 * Builds a Gradle project for a folder and then either prints its tasks or runs the tasks named on
 * the command line. project() creates the project, copies the folder's gradle.properties onto it
 * and applies BuildScript. main then lists the tasks when only the folder is given. Otherwise it
 * hands each named task to run(), which runs the task's dependencies depth-first before the task
 * itself and shares one done set across all calls.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Stands in for the gradle command line, on Gradle's ProjectBuilder: builds the project of a folder,
 * applies BuildScript, then lists its tasks or runs the tasks named, each after what it depends on.
 */
public class BuildScriptExample {

    public static void main(String[] args) throws IOException {
        // args[0] is required and names the project folder; every later argument names a task.
        Project project = project(new File(args[0]).getAbsoluteFile());
        // With exactly one argument the tasks are listed, and the copyOfRange below is empty, so
        // nothing runs.
        if (args.length == 1) {
            for (Task task : project.getTasks()) {
                System.out.println(task.getDescription() == null ? task.getName() : task.getName() + " - " + task.getDescription());
            }
        }
        // One set serves all named tasks, so a task named twice or shared as a dependency runs
        // once.
        Set<Task> done = new HashSet<>();
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            run(project.getTasks().getByName(name), done);
        }
    }

    static Project project(File folder) throws IOException {
        Project project = ProjectBuilder.builder().withProjectDir(folder).withName(folder.getName())
                .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle")).build();
        File file = new File(folder, "gradle.properties");
        if (file.isFile()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
            for (String name : properties.stringPropertyNames()) {
                // Built-in properties such as group and version are set directly; any other key
                // becomes an extra property.
                if (project.hasProperty(name)) {
                    project.setProperty(name, properties.getProperty(name));
                } else {
                    project.getExtensions().getExtraProperties().set(name, properties.getProperty(name));
                }
            }
        }
        // BuildScript is applied only after the properties are in place, so it already sees values
        // such as group and version.
        project.getPluginManager().apply(BuildScript.class);
        return project;
    }

    static void run(Task task, Set<Task> done) {
        // The task is marked before its dependencies run, so a repeat or a cycle returns here
        // instead of recursing again.
        if (!done.add(task)) {
            return;
        }
        for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
            run(dependency, done);
        }
        // A task that declares source inputs but resolves none is skipped, and its actions never
        // run.
        if (task.getInputs().getHasSourceFiles() && task.getInputs().getSourceFiles().isEmpty()) {
            System.out.println("> Task " + task.getPath() + " NO-SOURCE");
            return;
        }
        System.out.println("> Task " + task.getPath());
        for (File output : task.getOutputs().getFiles()) {
            // Output folders are created first, so the actions can write straight into them.
            output.getParentFile().mkdirs();
        }
        for (Action<? super Task> action : task.getActions()) {
            action.execute(task);
        }
    }
}
