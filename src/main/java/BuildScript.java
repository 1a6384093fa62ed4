import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.publish.PublishingExtension;
import org.gradle.api.publish.maven.MavenPublication;
import org.gradle.api.tasks.bundling.Zip;

/**
 * The build script's own part: creates what the closures read by name and hands the closures to Gradle,
 * with the project as their owner and this-object.
 */
public class BuildScript implements Plugin<Project> {

    @Override
    public void apply(Project project) {
        project.getPluginManager().apply("maven-publish");
        project.getTasks().create("createCoreFeaturePackZip", Zip.class, zip -> {
            zip.from("src/main/feature-pack");
            zip.getDestinationDirectory().set(project.getLayout().getBuildDirectory());
        });
        PublishingExtension publishing = project.getExtensions().getByType(PublishingExtension.class);
        publishing.getPublications().create("publishedArtifacts", MavenPublication.class);
        project.configure(publishing, new PublicationsBlock(project, project));
        project.getTasks().create("installWildFly", new DescriptionBlock(project, project));
    }
}
